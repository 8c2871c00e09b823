package com.melmerio.trans.api;

/**
 * The device's own serial port, which ExComm falls back to when no IRs232Oper is set. The calls
 * are native: OpenUartPort returns 0 on success, RecvDatas and SendDatas the bytes moved.
 */
public class UartOper {
    /**
     * Baud rate of the port as last opened through ExComm.
     */
    public static int baude;

    public static native int OpenUartPort(int baude, int dataBits, int parity, int stopBits, int flowControl);

    public static native void CloseUartPort();

    public static native int RecvDatas(byte[] buf, int len, int timeout);

    public static native int SendDatas(byte[] buf, int len);
}
