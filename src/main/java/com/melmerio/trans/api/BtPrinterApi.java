/*
 * Builds printer commands as raw bytes in one shared static buffer and sends that buffer over a
 * Bluetooth RFCOMM socket. PrnOpen_Api connects to a MAC address and then, through init, flushes
 * anything pending and queues the bytes 0x1B 0x40. The setting, text, barcode, QR code and image
 * methods only append to g_PrnMemBuf and advance g_PrnMemBufLen. Nothing reaches the printer until
 * PrnStart_Api writes the buffer in 1024-byte chunks and then empties it. PrnClrBuff_Api,
 * PrnStep_Api and init call PrnStart_Api themselves, and PrnStatus_Api writes its query straight
 * to the socket, so the order of calls decides which bytes go out in which transfer. All state is
 * static, so every caller shares one socket and one buffer.
 */
package com.melmerio.trans.api;

import ixrarex.payment.ByteArrayUtils;
import ixrarex.payment.ByteUtils2;
import ixrarex.payment.AppLogger;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.graphics.Bitmap;
import android.graphics.Matrix;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.UUID;

public class BtPrinterApi {

    /**
     * 蓝牙连接            BluetoothSocket
     */
    public static BluetoothSocket blueSocket;
    /**
     * 蓝牙打开输出流
     */
    private static OutputStream blueOut;
    /**
     * 蓝牙打开输入流
     */
    private static InputStream blueIn;
    /***
     * 蓝牙打印连接地址	String
     */
    public static String g_MacAddr = "";
    /**
     * 打印内存缓存 byte[]
     */
    public static byte g_PrnMemBuf[] = new byte[BtPrinterApi.bufSize];
    /**
     * Count of bytes queued in g_PrnMemBuf and also the offset where the next append lands; each
     * appender advances it by exactly the bytes it copied.
     */
    public static int g_PrnMemBufLen;
    /**
     * Read once when the class loads; PrnOpen_Api fetches the default adapter again before each
     * connect.
     */
    private static BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

    /**
     * 蓝牙安全连接服务标识
     */
    public static String SPP_UUID = "00001101-0000-1000-8000-00805F9B34FB";
    public static int lainjie = 0;
    public static int stopTime = 2000;
    /**
     * Read by PrnStr_Api each time it encodes text; setEncoding replaces it.
     */
    public static String encoding = BtPrinterApi.ENCODING_GBK;
    /**
     * bufSize is a compile-time constant, so the g_PrnMemBuf initializer declared above it still
     * sees 100 * 1024 = 102400.
     */
    public static final int bufSize = 100 * 1024;
    public static final String ENCODING_GBK = "GBK";
    public static final String ENCODING_UTF8 = "UTF-8";
    public static final int LANG_CH = 0;   //中文
    public static final int LANG_PERSIAN = 1;  //波斯语，阿里语
    public ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

    public int errCode = 0;
    public String errMsg = "";

    private static final byte ESC = 0x1B;

    /*****************************************************************************************************************************
     * 查询打印机状态
     *
     * @return : 0：正常 1：出错 255：超时、未知回复或异常
     ****************************************************************************************************************************/
    public static int PrnStatus_Api() {
        // Sends the two bytes 0x1B 0x76 straight to the socket, outside the print buffer, so
        // queued data is neither sent nor cleared by this call.
        byte[] buff = ByteUtils2.hexStringToBytes("1B76");
        try {
            // Needs an open blueSocket; if it is null this throws and the catch returns 255. The
            // shared stream fields are refreshed here for the other methods too.
            blueIn = blueSocket.getInputStream();
            blueOut = blueSocket.getOutputStream();
            blueOut.write(buff);
            blueOut.flush();

            long beginTime = System.currentTimeMillis();
            long overTime = 30 * 1000;
            String result = "";
            // Polls available() without sleeping until bytes arrive or 30 seconds pass; the first
            // batch read decides the result.
            while ((System.currentTimeMillis() - beginTime) < overTime) {
                int count = blueIn.available();
                if (count > 0) {
                    byte[] buffer = new byte[count];
                    blueIn.read(buffer, 0, count);
                    StringBuffer sb = new StringBuffer(count);
                    int v;
                    String hv;
                    // Builds two uppercase hex digits per byte, padding a single digit with 0, so
                    // byte 0x01 becomes "01" and a two-byte reply 0x00 0x00 becomes "0000".
                    for (int n = 0; n < count; n++) {
                        v = (buffer[n] & 0xFF);
                        hv = Integer.toHexString(v);
                        if (hv.length() < 2) {
                            sb.append(0);
                        }
                        sb.append(hv.toUpperCase());
                    }
                    result = sb.toString();
                    // Only a reply of exactly one byte, 0x00 or 0x01, maps to 0 or 1; a longer or
                    // different reply such as "0000" returns 255.
                    if("00".equals(result)){
                        return 0; //打印机正常
                    }else if("01".equals(result)){
                        return 1; //打印机出错
                    }else{
                        return 255; //未知回复
                    }
                }
            }
            return 255; //超时
        } catch (Exception ex) {
            ex.printStackTrace();
            return 255; //异常
        }
    }

    /*****************************************************************************************************************************
     * 按行打印时设置对其方式
     * @param mode :0居左对齐; 1居中对齐；2居右对齐
     ****************************************************************************************************************************/
    public static void PrnAlignSet_Api(int mode) {
        // Appends 0x1B 0x61 and the mode; the byte cast keeps only the mode's low 8 bits.
        byte cmd[] = new byte[3];
        cmd[0] = ESC;
        cmd[1] = 0x61;
        cmd[2] = (byte) mode;
        ByteArrayUtils.copyBytes(g_PrnMemBuf, g_PrnMemBufLen, cmd, 0, cmd.length);
        g_PrnMemBufLen += cmd.length;
    }
    /*****************************************************************************************************************************
     * 函数名称：PrnBarcode_Api
     * 函数功能：该函数用以指示打印机将在打印缓冲中加入条形码信息
     * <p/>
     * 参数说明：Buff: 条码信息缓冲区
     * 返回结果：无
     ****************************************************************************************************************************/
    public static void PrnBarcode_Api(String Buff) {
        // One array serves every step: the four settings use only its first three cells, and the
        // last step sends all Buff.length() + 4 cells. Altogether the call appends 16 +
        // Buff.length() bytes, e.g. 28 for a 12-character code.
        byte cmd[] = new byte[Buff.length() + 3 + 1];
        // 条码高度
        cmd[0] = 0x1D;
        cmd[1] = (byte) 0x68;
        cmd[2] = 0x28;
        ByteArrayUtils.copyBytes(g_PrnMemBuf, g_PrnMemBufLen, cmd, 0, 3);
        g_PrnMemBufLen += 3;

        // 条码粗细
        cmd[0] = 0x1D;
        cmd[1] = (byte) 0x77;
        cmd[2] = 0x02;        //二进制条码标记的宽度
        ByteArrayUtils.copyBytes(g_PrnMemBuf, g_PrnMemBufLen, cmd, 0, 3);
        g_PrnMemBufLen += 3;

        //条码文字位置
        cmd[0] = 0x1D;
        cmd[1] = 0x48;
        cmd[2] = 0x02;        //2:文本打印在条码的下方
        ByteArrayUtils.copyBytes(g_PrnMemBuf, g_PrnMemBufLen, cmd, 0, 3);
        g_PrnMemBufLen += 3;

        //字库
        cmd[0] = 0x1D;
        cmd[1] = 0x66;
        cmd[2] = 00;
        ByteArrayUtils.copyBytes(g_PrnMemBuf, g_PrnMemBufLen, cmd, 0, 3);
        g_PrnMemBufLen += 3;

        //条码类型及内容
        cmd[0] = 0x1D;
        cmd[1] = 0x6B;
        cmd[2] =0x04;
        // The header writes never touch the last cell, index Buff.length() + 3, which starts as 0
        // from the allocation.
        ByteArrayUtils.copyStringToBytes(cmd, 3, Buff, 0, Buff.length());
        ByteArrayUtils.copyBytes(g_PrnMemBuf, g_PrnMemBufLen, cmd, 0, Buff.length() + 3 + 1);
        g_PrnMemBufLen += Buff.length() + 3 + 1;
    }
    /*****************************************************************************************************************************
     * 函数名称：PrnClose_Api
     * 函数功能：关闭打印机
     ****************************************************************************************************************************/
    public static void PrnClose_Api() {
        // Each stream and the socket close in their own try block, so a failure on one still lets
        // the others close, and every field ends up null whichever way its block exits.
        try {
            if (blueIn != null) {
                blueIn.close();
                blueIn = null;
            }
        } catch (Exception ex) {
            blueIn = null;
            ex.printStackTrace();
        }
        try {
            if (blueOut != null) {
                // Flushes before closing so bytes already written to the stream are pushed out.
                blueOut.flush();
                blueOut.close();
                blueOut = null;
            }
        } catch (Exception ex) {
            blueOut = null;
            ex.printStackTrace();
        }
        try {
            if (blueSocket != null) {
                blueSocket.close();
                blueSocket = null;
            }
        } catch (Exception ex) {
            blueSocket = null;
            ex.printStackTrace();
        }
    }
    /*****************************************************************************************************************************
     * 函数名称：PrnClrBuff_Api
     * 函数功能：先打印缓存中的数据，再清空打印缓冲
     ****************************************************************************************************************************/
    public static void PrnClrBuff_Api() {
        // PrnStart_Api sends and then clears the buffer in its finally block whether or not the
        // send works, so on failure the queued bytes are dropped, not kept; the two lines after
        // leave it empty as well.
        PrnStart_Api();
        g_PrnMemBuf = new byte[bufSize];
        g_PrnMemBufLen = 0;
    }
    /*****************************************************************************************************************************
     * 函数名称：PrnFontSet_Api
     * 函数功能：打印字体设置
     * sWidth: 汉字的宽度 8、16、24
     * sHeight: 汉字的高度 8、16、24
     * iAlign: 字体放大标志位（第0、4位与第1、5位）
     ****************************************************************************************************************************/
    public static void PrnFontSet_Api(int sWidth, int sHeight, int iAlign) {
        // Appends three 3-byte commands, 9 bytes in all; only the first three cells of the 16-byte
        // array are used.
        byte cmd[] = new byte[16];
        byte alignBit;
        byte align0 = (byte) ((iAlign >> 0) & 1);
        byte align1 = (byte) ((iAlign >> 1) & 1);
        byte align4 = (byte) ((iAlign >> 4) & 1);
        byte align5 = (byte) ((iAlign >> 5) & 1);

        cmd[0] = 0x1B;
        cmd[1] = 0x4D;
        // Width 24 selects 0x00 and every other width, 8 and 16 included, selects 0x01.
        switch (sWidth) {    // 选择字体
            case 8:
                cmd[2] = 0x01;
                break;
            case 16:
                cmd[2] = 0x01;
                break;
            case 24:
                cmd[2] = 0x00;
                break;
            default:
                cmd[2] = 0x01;
                break;
        }
        ByteArrayUtils.copyBytes(g_PrnMemBuf, g_PrnMemBufLen, cmd, 0, 3);
        g_PrnMemBufLen += 3;

        cmd[0] = 0x1B;
        cmd[1] = 0x4D;
        // Height 16 gives 0x11 and every other value 0x10; this second 0x1B 0x4D command follows
        // the width one in the stream.
        switch (sHeight) {    // 选择字体
            case 8:
                cmd[2] = 0x10;
                break;
            case 16:
                cmd[2] = 0x11;
                break;
            case 24:
                cmd[2] = 0x10;
                break;
            default:
                cmd[2] = 0x10;
                break;
        }
        ByteArrayUtils.copyBytes(g_PrnMemBuf, g_PrnMemBufLen, cmd, 0, 3);
        g_PrnMemBufLen += 3;

        cmd[0] = 0x1D;
        cmd[1] = 0x21;
        cmd[2] = 0x00;
        // Bit 0 or bit 4 of iAlign sets 0x10 and bit 1 or bit 5 adds 0x01: iAlign 0x03 gives 0x11,
        // 0x20 gives 0x01, and 0x04 gives 0x00.
        alignBit = 0x00;                            // 字符放大倍数
        if (align0 != 0 || align4 != 0)
            alignBit = 0x10;
        if (align1 != 0 || align5 != 0)
            alignBit |= 0x01;
        cmd[2] = alignBit;
        ByteArrayUtils.copyBytes(g_PrnMemBuf, g_PrnMemBufLen, cmd, 0, 3);
        g_PrnMemBufLen += 3;

    }
    /*****************************************************************************************************************************
     * 函数名称：PrnHTSet_Api
     * 函数功能：该函数指示打印机启动横向跳格功能，切换打印数据至下一列。
     * ThermalLimit: 是否启用水平跳格
     ****************************************************************************************************************************/
    public static void PrnHTSet_Api(boolean ThermalLimit) {
        // Appends 3 bytes, 0x1B 0x45 and then 0x01 for true or 0x00 for false.
        byte cmd[] = new byte[3];
        cmd[0] = 0x1B;
        cmd[1] = 0x45;
        if (ThermalLimit)
            cmd[2] = 0x01;
        else
            cmd[2] = 0x00;
        ByteArrayUtils.copyBytes(g_PrnMemBuf, g_PrnMemBufLen, cmd, 0, 3);
        g_PrnMemBufLen += 3;
    }

    /*****************************************************************************************************************************
     * 函数名称：PrnLeftIndSet_Api
     * 函数功能：设置打印机的左边空白
     * iLeftMargin: 左端空余的空间
     ****************************************************************************************************************************/
    public static int PrnLeftIndSet_Api(int iLeftMargin) {
        byte cmd[] = new byte[4];
        cmd[0] = 0x1D;
        cmd[1] = 0x4C;
        // The margin goes out low byte first: 300 gives 0x2C then 0x01. Values from 0 to 65535
        // encode exactly; larger ones lose bits in the byte casts. The method returns 0 in every
        // case.
        cmd[2] = (byte) (iLeftMargin % 256);   //左边距
        cmd[3] = (byte) (iLeftMargin / 256);
        ByteArrayUtils.copyBytes(g_PrnMemBuf, g_PrnMemBufLen, cmd, 0, 4);
        g_PrnMemBufLen += 4;
        return 0;
    }

    /*****************************************************************************************************************************
     * 函数名称：PrnLessen_Api
     * 函数功能：该函数指示打印机减小打印数据的大小
     *
     * LessenFont: 是否压缩字体
     * 返回结果：无
     ****************************************************************************************************************************/
    public static void PrnLessen_Api(boolean LessenFont) {
        byte cmd[] = new byte[3];

        // false appends 0x1B 0x4D 0x10 and true 0x1B 0x4D 0x11, the same bytes PrnFontSet_Api
        // writes for heights 8 and 16; whichever is queued later follows the other in the stream.
        if (LessenFont == false) {
            cmd[0] = 0x1B;
            cmd[1] = 0x4D;
            cmd[2] = 0x10;
            ByteArrayUtils.copyBytes(g_PrnMemBuf, g_PrnMemBufLen, cmd, 0, 3);    // 字符打印字体
        } else {
            cmd[0] = 0x1B;
            cmd[1] = 0x4D;
            cmd[2] = 0x11;
            ByteArrayUtils.copyBytes(g_PrnMemBuf, g_PrnMemBufLen, cmd, 0, 3);    // 字符打印字体
        }
        g_PrnMemBufLen += 3;
    }

    /*****************************************************************************************************************************
     * 函数名称：PrnLineSpaceSet_Api
     * 函数功能：该函数用以设置默认行间距单行字符间距
     *
     * wLineSpace: 打印行间距
     * wIntervalSpace: 字符间距
     * 返回结果：无
     ****************************************************************************************************************************/
    public static void PrnLineSpaceSet_Api(int wLineSpace, int wIntervalSpace) {
        byte cmd[] = new byte[3];
        cmd[0] = (byte) 0x1B;
        cmd[1] = (byte) 0x33;
        // The byte cast keeps only the low 8 bits, so a line space of 300 is sent as 44; the same
        // holds for the character spacing below.
        cmd[2] = (byte) wLineSpace;
        ByteArrayUtils.copyBytes(g_PrnMemBuf, g_PrnMemBufLen, cmd, 0, 3);    // 行间距
        g_PrnMemBufLen += 3;

        cmd[0] = (byte) 0x1B;
        cmd[1] = (byte) 0x20;
        cmd[2] = (byte) wIntervalSpace;
        ByteArrayUtils.copyBytes(g_PrnMemBuf, g_PrnMemBufLen, cmd, 0, 3); // 字符间距
        g_PrnMemBufLen += 3;
    }

    /*****************************************************************************************************************************
     * 函数名称：PrnLine_Api
     * 函数功能：该函数指示打印机在当前行打印一条横线
     *
     * IsDoubleLine: 是否双线  true代表双线  false代表单线
     ****************************************************************************************************************************/
    public static void PrnLine_Api(boolean IsDoubleLine) {
        byte cmd[] = new byte[3];
        int iFontSize;

        // Appends 0x1B 0x2D with 0x02 for a double line or 0x00 for a single one, 3 bytes in all.
        if (IsDoubleLine)
            iFontSize = 0x02;    //双线
        else
            iFontSize = 0x00;    //单线

        cmd[0] = (byte) 0x1B;
        cmd[1] = (byte) 0x2D;
        cmd[2] = (byte) iFontSize;
        ByteArrayUtils.copyBytes(g_PrnMemBuf, g_PrnMemBufLen, cmd, 0, 3); // 字符打印样式
        g_PrnMemBufLen += 3;

    }

    /*****************************************************************************************************************************
     * 函数名称：PrnLogo_Api
     * 函数功能：往打印机内存打印数据添加logo
     *
     * pImageStr: logo位图
     * 返回结果：0成功，1失败
     ****************************************************************************************************************************/
    public static int PrnLogo_Api(Bitmap pImageStr) {

        // A null bitmap returns 1 before anything is appended.
        if (pImageStr == null) {
            return 1;
        }
        byte[] bData;
        int width = pImageStr.getWidth(); // 获取位图的宽
        int height = pImageStr.getHeight(); // 获取位图的高


        try {
            byte cmd[] = new byte[4];
            cmd[0] = (byte) 0x1D; // 控制码 Ascii 29
            cmd[1] = (byte) 0x2A; // 参数 Ascii 42
            // Size bytes are in units of 8 dots, rounded up, one byte each. Example: 384 x 100
            // gives 48 and 13. The data below is width rounded up to a multiple of 8 columns of
            // ceil(height / 8) bytes each; for that image, 384 * 13 = 4992 bytes.
            cmd[2] = (byte) ((width + 7) / 8);   // 水平点数；
            // Each size is cast to a byte, so a side of up to 2040 pixels fits; from 2041 pixels
            // the count reaches 256 and wraps to 0.
            cmd[3] = (byte) ((height + 7) / 8); // 垂直点数；
            ByteArrayUtils.copyBytes(g_PrnMemBuf, g_PrnMemBufLen, cmd, 0, 4);
            g_PrnMemBufLen += 4;

            int bVertical;
            byte bTemp = 0;
            // 灰度阈值
            float Tmp = (float)200;
            int pwrd;
            float R;
            float G;
            float B;

            // Data is column-major: for each padded column k, ceil(height / 8) bytes go out top to
            // bottom, and within each byte bit 7 is the topmost of its 8 rows.
            for (int k = 0; k < ((width + 7) / 8) * 8; k++) {
                bVertical = (height + 7) / 8;
                bData = new byte[bVertical];
                for (int j = 0; j < ((height + 7) / 8); j++) {
                    for (int i = 0; i < 8; i++) {
                        // Columns past the right edge and rows past the bottom take the else
                        // branch, and they are read as white, so they print blank.
                        if (((k <= (width - 1)) && ((j * 8 + i)) <= (height - 1))) {
                            pwrd = pImageStr.getPixel(k, j * 8 + i);
                        } else {    //最后图片取模会不够补齐的填充白色
                            pwrd = 0xFFFFFF;
                        }
                        // Android packs getPixel values as ARGB, so R here holds the low byte
                        // (blue) and B holds bits 16 to 23 (red); the weights below thus give 0.3
                        // red + 0.59 green + 0.11 blue. Alpha is ignored.
                        R = (float) (pwrd & 0xFF);
                        G = (float) ((pwrd & 0xFF00) >> 8);
                        B = (float) ((pwrd & 0xFF0000) >> 16);

                        // Brightness at or below 200 prints a dot: grey 0x808080 gives 128 and
                        // sets the bit, while white gives about 255 and leaves it clear, so the
                        // white padding never prints.
                        if (((int) (R * 0.11 + (G * 0.59 + B * 0.3))) <= Tmp) {
                            bTemp |= (1 << (7 - i));
                        }
                    }
                    bData[j] = bTemp;
                    // bTemp is cleared after each byte so bits never carry into the next band.
                    bTemp = 0;
                }
                // Each column is appended as soon as it is built, so if an exception stops the
                // loop the header and columns already copied stay in the buffer while the method
                // returns 1.
                ByteArrayUtils.copyBytes(g_PrnMemBuf, g_PrnMemBufLen, bData, 0, bVertical);
                g_PrnMemBufLen += bVertical;
            }
            // After the dot data comes 0x1D 0x2F 0x00, making 4 + data + 3 bytes in all; for 384 x
            // 100 that is 4999.
            cmd = new byte[3];
            cmd[0] = (byte) 0x1D;
            cmd[1] = (byte) 0x2F;
            cmd[2] = 0x00;
            ByteArrayUtils.copyBytes(g_PrnMemBuf, g_PrnMemBufLen, cmd, 0, 3);
            g_PrnMemBufLen += 3;

        } catch (Exception e) {
            e.printStackTrace();
            return 1;
        }
        return 0;
    }

    /*****************************************************************************************************************************
     * 	函数名称：PrnLogo_Api
     * 	函数功能：往打印机内存打印数据添加logo
     *
     *	pImageStr: 图片内容的十六进制字符串表示
     *	返回结果：0
     ****************************************************************************************************************************/
    public static int PrnLogo_Api(String pImageStr) {
        // Only 0x1D 0x2A is prepended, so the decoded hex must itself begin with the two size
        // bytes and then the column data, laid out as the Bitmap overload writes them.
        byte[] logoBytes = ByteUtils2.hexStringToBytes(pImageStr);
        byte[] cmd = new byte[2 + logoBytes.length];
        cmd[0] = (byte) 0x1D;
        cmd[1] = (byte) 0x2A;
        ByteArrayUtils.copyBytes(cmd, 2, logoBytes, 0, logoBytes.length);
        ByteArrayUtils.copyBytes(g_PrnMemBuf, g_PrnMemBufLen, cmd, 0, cmd.length);
        g_PrnMemBufLen += cmd.length;
        // Appends the same 0x1D 0x2F 0x00 trailer as the Bitmap overload; 0 is returned whenever
        // nothing throws.
        byte cmd1[] = new byte[3];
        cmd1[0] = (byte) 0x1D;
        cmd1[1] = (byte) 0x2F;
        cmd1[2] = 0x00;
        ByteArrayUtils.copyBytes(g_PrnMemBuf, g_PrnMemBufLen, cmd1, 0, 3);
        g_PrnMemBufLen += 3;
        return 0;

    }

    /*****************************************************************************************************************************
     * 函数名称：PrnOpen_Api
     * 函数功能：该打印机打开
     * macAddr,蓝牙连接
     ****************************************************************************************************************************/
    public static int PrnOpen_Api(String macAddr) {
        // The address is stored before connecting, even if connecting fails, so PrnStart_Api
        // reopens this device whenever the socket is null.
        g_MacAddr = macAddr;
        BluetoothDevice device = null;
        try {
            // A device without Bluetooth gives a null adapter; the next line then throws and, with
            // device still null, the fallback throws too, so 1 is returned.
            mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            mBluetoothAdapter.cancelDiscovery();

            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                e.printStackTrace();

            }
            device = mBluetoothAdapter.getRemoteDevice(macAddr); // 取得DEVICE
            UUID uuid = UUID.fromString(SPP_UUID);
            // First attempt: an insecure RFCOMM socket to the standard Bluetooth Serial Port
            // Profile UUID.
            blueSocket = device.createInsecureRfcommSocketToServiceRecord(uuid);
            mBluetoothAdapter.cancelDiscovery();
            if (mBluetoothAdapter.isDiscovering()) {
                // If discovery is still running, cancelDiscovery is retried in a tight loop until
                // it returns true or 2000 ms pass; connect runs either way.
                long curTime = System.currentTimeMillis();
                while(System.currentTimeMillis()-curTime<=2000&&!mBluetoothAdapter.cancelDiscovery());
            }
            blueSocket.connect();
            // init flushes any bytes already queued through the new socket and then queues 0x1B
            // 0x40, so after a successful open the buffer holds just those 2 bytes; its
            // PrnStart_Api call takes at least 1 s.
            BtPrinterApi.init();
            return 0;
        } catch (Exception ex) {
            // Any failure above, an invalid address included, falls back to the non-public
            // createRfcommSocket(int), reached by reflection, on channel 1.
            AppLogger.logError(ex);
            closeFailedSocket();
            try {
                blueSocket = (BluetoothSocket) device.getClass().getMethod("createRfcommSocket", new Class[]{int.class}).invoke(device, new Object[]{1});
                if (mBluetoothAdapter.isDiscovering()) {
                    long curTime = System.currentTimeMillis();
                    while(System.currentTimeMillis()-curTime<=2000&&!mBluetoothAdapter.cancelDiscovery());
                }
                blueSocket.connect();
                BtPrinterApi.init();
                return 0;
            } catch (Exception e1) {
                AppLogger.logError(e1);
                closeFailedSocket();
                // Both attempts failed: the shared stream and socket fields are cleared so later
                // calls see no connection, and 1 is returned.
                blueIn = null;
                blueOut = null;
                blueSocket = null;
                return 1;
            }

        }
    }

    /** Closes a socket whose connect failed; an error in closing is only printed. */
    private static void closeFailedSocket() {
        // blueSocket is left pointing at the closed socket; PrnOpen_Api overwrites or nulls it
        // right after.
        try {
            if (blueSocket != null) {
                blueSocket.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*****************************************************************************************************************************
     * 	函数名称：PrnQrcode_Api
     * 	函数功能：往打印机内存打印数据添加 QRCOder
     *
     *	Buff: 条码信息缓冲区
     *	返回结果：无
     ****************************************************************************************************************************/
    public static void PrnQrcode_Api(String Buff) {
        // Header 0x1D 0x6B 0x20 0x01 0x02 (5 bytes), then Buff from index 5, then one cell no
        // header write touches, which stays 0; a 20-character string appends 26 bytes.
        byte cmd[] = new byte[Buff.length() + 5 + 1];

        cmd[0] = (byte) 0x1D;
        cmd[1] = (byte) 0x6B;
        cmd[2] = (byte) 0x20;
        cmd[3] = (byte) 0x01;
        cmd[4] = (byte) 0x02;

        ByteArrayUtils.copyStringToBytes(cmd, 5, Buff, 0, Buff.length());
        ByteArrayUtils.copyBytes(g_PrnMemBuf, g_PrnMemBufLen, cmd, 0, Buff.length() + 5 + 1);
        g_PrnMemBufLen += Buff.length() + 5 + 1;
    }
    /*****************************************************************************************************************************
     * 函数名称：PrnStart_Api
     * 函数功能：将缓存中的数据全部打印出来
     ****************************************************************************************************************************/
    public static int PrnStart_Api() {

        try {
            int i, len;
            // An empty buffer returns 8 with nothing sent, though the finally block still runs and
            // waits 1 s.
            if (g_PrnMemBufLen == 0)
                return 8;
            // A null socket reopens g_MacAddr. That open's init step already sends the whole
            // pending buffer and leaves only 0x1B 0x40 queued, so this call then sends those 2
            // bytes. If the open fails the socket stays null, the next line throws, and 1 is
            // returned.
            if (blueSocket == null) {
                PrnOpen_Api(g_MacAddr);
            }
            blueIn = blueSocket.getInputStream();
            blueOut = blueSocket.getOutputStream();
            len = g_PrnMemBufLen;
            int unit = 1024;
            // 按 1024 字节分包发送
            for (i = 0; i < len; i += unit) {
                // Chunks of 1024 bytes, each followed by a 500 ms pause: 2500 bytes go as 1024,
                // 1024 and 452. A partial last chunk returns from inside the loop; an exact
                // multiple of 1024 ends the loop and returns below it.
                int remain = len - i;
                if (remain < unit) {
                    byte buff2[] = new byte[remain];
                    System.arraycopy(g_PrnMemBuf, i, buff2, 0, remain);
                    blueOut.write(buff2);
                    blueOut.flush();
                    Thread.sleep(500);
                    return 0;
                } else {
                    byte buff2[] = new byte[unit];
                    System.arraycopy(g_PrnMemBuf, i, buff2, 0, unit);
                    blueOut.write(buff2);
                    blueOut.flush();
                    Thread.sleep(500);
                }
            }
            return 0;
        } catch (Exception ex) {
            // On any error the connection is closed, so the next PrnStart_Api reopens it from
            // g_MacAddr.
            AppLogger.logError(ex);
            PrnClose_Api();
            return 1;
        } finally {
            try {
                // Runs on every exit, the early return 8 and errors included: the buffer is
                // replaced and its length zeroed, so bytes that failed to send are discarded, then
                // the thread sleeps 1000 ms.
                g_PrnMemBufLen = 0;
                g_PrnMemBuf = new byte[bufSize];
                Thread.sleep(1000);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /*****************************************************************************************************************************
     * 	函数名称：PrnStep_Api
     * 	函数功能：先打印缓存中的数据，再加入走纸指令
     *
     *	iStep: 走纸步数，为负数时返回错误
     *	返回结果：0成功，1参数错误
     ****************************************************************************************************************************/
    public static int PrnStep_Api(int iStep) {
        // 先开启打印
        byte cmd[] = new byte[3];
        // A negative step returns 1 before anything is flushed or queued.
        if (iStep < 0)
            return 1;
        // Flushes what is queued first and ignores the result; the feed bytes below stay in the
        // buffer until the next PrnStart_Api.
        PrnStart_Api();

        cmd[0] = (byte) 0x1B;
        cmd[1] = (byte) 0x4A;
        // The byte cast keeps only the low 8 bits, so a step of 256 is sent as 0.
        cmd[2] = (byte) iStep;
        ByteArrayUtils.copyBytes(g_PrnMemBuf, g_PrnMemBufLen, cmd, 0, 3);
        g_PrnMemBufLen += 3;

        return 0;
    }

    /*****************************************************************************************************************************
     * 	函数名称：PrnStr_Api
     * 	函数功能：往打印机内存打印数据添加字符串
     *
     *	pBuf: 内容
     *	返回结果：0
     ****************************************************************************************************************************/
    public static int PrnStr_Api(String data) {
        // Each call adds a newline, so text is queued one line per call.
        data += "\n";
        byte[] tmpBuf = null;
        try {
            // The byte count depends on the encoding: two Chinese characters plus the newline take
            // 5 bytes in GBK and 7 in UTF-8.
            tmpBuf = data.getBytes(encoding);
        } catch (UnsupportedEncodingException e) {
            // An unsupported encoding is only printed; tmpBuf then stays null and the copy below
            // throws NullPointerException to the caller.
            e.printStackTrace();
        }
        ByteArrayUtils.copyBytes(g_PrnMemBuf, g_PrnMemBufLen, tmpBuf, 0, tmpBuf.length);
        g_PrnMemBufLen += tmpBuf.length;
        return 0;
    }

    /*****************************************************************************************************************************
     * 函数名称：PrnZoom_Api
     * 函数功能：打印放大
     ****************************************************************************************************************************/

    public static void PrnZoom_Api(boolean Zoom) {
        byte cmd[] = new byte[3];

        // Writes the same 0x1D 0x21 command as the last step of PrnFontSet_Api, with 0x01 or 0x00;
        // whichever is queued later follows the other in the stream.
        if (Zoom) {

            cmd[0] = 0x1D;
            cmd[1] = 0x21;
            cmd[2] = 0x01;

            ByteArrayUtils.copyBytes(g_PrnMemBuf, g_PrnMemBufLen, cmd, 0, 3);    // 字符打印字体
        } else {

            cmd[0] = 0x1D;
            cmd[1] = 0x21;
            cmd[2] = 0x00;

            ByteArrayUtils.copyBytes(g_PrnMemBuf, g_PrnMemBufLen, cmd, 0, 3);    // 字符打印字体
        }
        g_PrnMemBufLen += 3;
    }

    /*****************************************************************************************************************************
     * 函数名称：ZoomImage_Api
     * 函数功能：将图片缩放到指定宽高
     ****************************************************************************************************************************/
    public static Bitmap ZoomImage_Api(Bitmap bitmap, double newWidth, double newHeight) {
        float width = bitmap.getWidth();
        float height = bitmap.getHeight();
        Matrix matrix = new Matrix();
        // Scale factors are target over source size: 576 x 200 to 384 x 100 gives 0.667 and 0.5,
        // and createBitmap applies them to the whole image with filtering.
        matrix.postScale((float) newWidth / width, (float) newHeight / height);
        return Bitmap.createBitmap(bitmap, 0, 0, (int) width, (int) height, matrix, true);
    }

    /**
     * 先打印缓存中的数据，再加入打印机初始化指令
     */
    private static void init() {
        byte[] cmd = new byte[]{0x1B, 0x40};
        // The flush happens before the append, so 0x1B 0x40 starts the next transfer rather than
        // being sent now.
        PrnStart_Api();
        ByteArrayUtils.copyBytes(g_PrnMemBuf, g_PrnMemBufLen, cmd, 0, cmd.length);
        g_PrnMemBufLen += cmd.length;
    }

    public static void setEncoding(String encodingType) {
        // Affects only later PrnStr_Api calls; bytes already queued keep the encoding they were
        // made with.
        encoding = encodingType;
    }
}
