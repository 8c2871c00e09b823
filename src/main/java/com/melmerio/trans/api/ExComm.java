/*
 * Frames, sends and receives command packets between the terminal and an external serial device.
 * Bytes go through an IRs232Oper installed with setRs232Oper, read via a shared static receive
 * buffer, or through UartOper when none is set. MakeRs232SendPack builds an STX/length/BCD
 * id/data/XOR/ETX frame, Rs232Write sends it and Rs232Read parses the reply, matching its id to
 * the request. SigPadCommand uses its own frame with a one-byte id and both sends and receives.
 * Every send clears the receive buffer, so a reply must be read after the request that caused it.
 */
package com.melmerio.trans.api;

import ixrarex.payment.ByteArrayUtils;
import ixrarex.payment.ByteUtils2;

import android.util.Log;

import com.melmerio.trans.api.jni.C;

public class ExComm {


    public static final int MAXSENDRECVLEN = 600;
    /**
     * Seven equals the framing bytes MakeRs232SendPack adds around the data: STX, two length
     * bytes, two id bytes, XOR and ETX.
     */
    public static final int NOUSEDATALEN = 7;

    /**
     * Holds the last chunk from portRecvs. mStartPos is the next unread index and mRecvlen the
     * count of valid bytes, with 0 <= mStartPos <= mRecvlen; the buffer is empty when they are
     * equal.
     */
    private static byte[] mRecvBuf = new byte[4096];
    private static int mRecvlen;
    private static int mStartPos;

    /**
     * Null selects UartOper for every send, receive and baud call.
     */
    private static IRs232Oper mRs232Oper;
    public static final int SOH_LEN = 1;

    /**
     * rRs232Read returns RS232WRITEFAIL for a frame whose XOR fails, and RS232READFAIL when the
     * payload exceeds the caller's buffer.
     */
    public static final int RS232READFAIL = 0xfe;
    public static final int RS232WRITEFAIL = 0xff;


    /**
     * Function ids travel as a two-byte BCD id and must match the id in the reply; for example
     * FILEREADEX_API, 0x1e or 30, goes out as 0x00 0x30.
     */
    public static final int PICCOPENEX_API = 0; // 非接触卡开启
    public static final int PICCCLOSEEX_API = 1; // 非接触卡关闭
    public static final int PICCCHECKEX_API = 2; // 非接触卡寻卡
    public static final int PICCISOCOMMANDEX_API = 3; // 非接触卡APDU通信命令
    public static final int PICCREMOVEEX_API = 4; // 非接触卡卡移除检测
    public static final int ICCDETECTEX_API = 5; // IC卡插入检测
    public static final int ICCINITEX_API = 6; // IC卡初始化
    public static final int ICCPOWEROFFEX_API = 7; // IC卡下电
    public static final int ICCISOCOMMANDEX_API = 8; // IC卡APDU通信命令
    public static final int SCRCLSEX_API = 9; // LCD清屏
    public static final int SCRCLRLINEEX_API = 10; // 指定行清屏
    public static final int SCRGRAYEC_API = 11; // LCD灰度调整
    public static final int SCRBACKLIGHTEX_API = 12; // 背光控制
    public static final int SCRFONTSETEX_API = 13; // 字体设置
    public static final int SCRDISPEX_API = 14; // 字符串显示
    public static final int PPGETPWDEX_API = 15; // 在线密码输入
    public static final int PPGETEXPRESSEX_API = 16; // 在线表达式输入
    public static final int PPWRITEMKEYEX_API = 17; // 写主密钥
    public static final int PPWRITEWKEYEX_API = 18; // 写工作密钥
    public static final int PPMACEX_API = 19; // 计算MAC
    public static final int PPWRITEICBCKEYEX_API = 20; // 写IC卡转加载密钥
    public static final int PPDESEX_API = 21; // 3DES计算
    public static final int PPSAVEPINPADSNEX_API = 22; // 写PINPAD SN
    public static final int PPREADPINPADSNEX_API = 23; // 读PINPAD SN
    public static final int QPBOCSALEEX_API = 24; // 双界面POS交易
    public static final int QPBOCBALANCEEX_API = 25; // 双界面查询余额
    public static final int QPBOCDETAILEX_API = 26; // 双界面查询明细
    // 扩展新加通讯命令 使用ExComm 进行封装
    public static final int PLAYSOUNDEX_API = 0x1b; // 0x1B, 播放wav音频
    public static final int FILERENAMEEX_API = 0x1d; // 0x1D 重命名文件
    public static final int PPWRITEMKEYMODE = 0x1c; // 0x1C 写明文主密钥
    public static final int FILEREADEX_API = 0x1e; // 0x1E 读取文件
    public static final int FILEWRITEEX_API = 0x1f; // 0x1f 写文件
    public static final int FILEGETSIZEEX_API = 0x20; // 0x20 获取文件大小
    public static final int FILEDELEX_API = 0x21; // 0x21 删除文件
    public static final int FILESAVEWHOLEFILEEX_API = 0x22; // 0x22 写入文件
    public static final int PPPOWERON_API = 0x23; // 0x23 键盘上电
    public static final int PPPOWEROFF_API = 0x24; // 0x24 键盘下电
    public static final int PPGETVERSION_API = 0x25; // 0x25 获取固件版本号
    public static final int SM2INITEX = 0x26;        //0x26
    public static final int SM3EX = 0x27;        //0x27
    public static final int SM2VERIFYEX = 0x28;        //0x28
    public static final int PPWRITEKEY_API = 0x2b; // 0x2B
    public static final int PPGETSCANFEX_API = 0X2C;

    public static final int PPGETTERMINFOREX_API = 0x2d; // 获取版本信息
    public static final int SYSCONFIGEX_API = 0x2e; // 配置系统bootloader
    public static final int APPUPDATEEX_API = 0x2f; // 更新App
    public static final int SETBAUDEEX_API = 0x33; // 设置波特率
    public static final int LEDLIGHTONEX_API = 0x31; // 打开灯
    public static final int LEDLIGHTOFFEX_API = 0x32; // 关灯
    public static final int SCRDISPSETEX_API = 0x3a;
    public static final int SCRFRAMESETCOLOR_API = 0x3b;

    /**
     * While rRs232Read waits for this id, the key code 123 sends QQQ to the device.
     */
    public static final int SPADCAL_0xE0 = 42;
    public static final int SCANOPENEX_API = 0X36;
    public static final int SCANGETDATAEX_API = 0X37;
    public static final int SCANCLOSEEX_API = 0X38;
    public static final int PPPREGETPWD_API = 0X35;
    /**
     * A reply carrying this id ends rRs232Read's wait with 1 instead of being skipped.
     */
    public static final int ERRORCMD_API = 255;

    /**
     * 构建数据包
     *
     * @param seq    命令号，以BCD码写入包中
     * @param sndbuf 发送的数据，打包后的数据也写回此数组
     * @param len    发送数据的长度
     * @return 打包后的长度
     */
    public static int MakeRs232SendPack(int seq, byte[] sndbuf, int len) {
        int j = 0;
        byte sBuff[] = new byte[2104];
        ByteArrayUtils.fillBytes(sBuff, (byte) 0, C.sizeof(sBuff));
        if (sndbuf == null)
            return 0;

        // The layout is STX at 0, the length at 1-2, the BCD id at 3-4, data from 5, XOR at 5+len
        // and ETX at 6+len. The frame is len+7 bytes, so sndbuf must hold that many.
        sBuff[0] = 0x02;
        // The length field counts id, data and checksum, len+3; for len 3 it is 6, written as 0x00
        // 0x06.
        j = len + 2 + 1;

        sBuff[1] = (byte) (j / 256);
        sBuff[2] = (byte) (j % 256);

        byte[] slen = new byte[2];
        MathsApi.LongToBcd_Api(slen, seq, 2);
        ByteArrayUtils.copyBytes(sBuff, 3, slen, 0, 2);

        ByteArrayUtils.copyBytes(sBuff, 5, sndbuf, 0, len);

        j = 5 + len;
        // The XOR covers indices 1 through 4+len: the length, id and data, but not STX.
        sBuff[j] = (byte) MathsApi.XorCalc_Api(sBuff, SOH_LEN, j - SOH_LEN);
        j++;
        sBuff[j++] = 0x03;

        // The finished frame overwrites sndbuf. len must stay at or below 2097 so the frame fits
        // the 2104-byte work buffer.
        ByteArrayUtils.copyBytesWithLength(sndbuf,sBuff,j);

        return j;
    }

    /**
     * A custom transport gets the settings directly. Otherwise the UART is closed, the rate is
     * stored in UartOper.baude and the port is reopened, with parity passed ahead of stop in
     * OpenUartPort's order.
     */
    public static int PPPortSetBaud(int baude, int limit, int stop, int parity) {
        if (mRs232Oper != null) {
            return mRs232Oper.portSetBaud(baude, limit, stop, parity);
        } else {
            UartOper.CloseUartPort();

            UartOper.baude = baude;
            return UartOper.OpenUartPort(baude, limit, parity, stop, 0);
        }
    }

    public static int RecvDatas(byte[] rcvbuf, int len, int timeout) {
        int timeCheck;

        if (rcvbuf == null) {
            return 0;
        }
        if (len <= 0) {
            return 0;
        }

        if (mRs232Oper == null) {
            return UartOper.RecvDatas(rcvbuf, len, timeout);
        }

        // The port is polled only when every buffered byte has been consumed, into the whole
        // 4096-byte buffer, until a call yields bytes or the timeout passes. One poll returning 10
        // bytes serves ten later 1-byte reads.
        if (mRecvlen - mStartPos == 0) {
            mRecvlen = 0;
            mStartPos = 0;
            timeCheck = SystemApi.TimerSet_Api();
            while (true) {
                if (SystemApi.TimerCheck_Api(timeCheck, timeout) != 0) {
                    break;
                }
                int ret = mRs232Oper.portRecvs(mRecvBuf, mRecvBuf.length);
                if (ret > 0) {
                    Log.e("IRs232Oper", "portRecvs=" + ret);
                    mRecvlen = ret;
                    break;
                }
            }
        }
        // Serves min(len, unread) bytes and advances mStartPos. After a timeout the buffer is
        // empty and 0 is returned.
        int diff = mRecvlen - mStartPos;
        if (len > diff) {
            len = diff;
        }
        if (len > 0) {
            ByteArrayUtils.copyBytes(rcvbuf, 0, mRecvBuf, mStartPos, len);
            mStartPos += len;
        }
        return len;
    }


    /**
     * Waits for a MakeRs232SendPack-style frame with id BackId, copies its data to pJson and
     * returns 0. Other results: -2 on timeout, 1 for an error-id reply, 238 for null arguments.
     */
    private static int rRs232Read(int BackId, byte[] pJson, byte[] len, int Timeout) {
        int RetKey;
        int BackIdRead;
        byte sBuff[] = new byte[4208];

        byte[] spRecv = new byte[1];
        int iRetLen = 0, iStxRecv = 0;
        int iLabLen = 0;
        byte bc;

        ByteArrayUtils.fillBytes(sBuff, (byte) 0, C.sizeof(sBuff));
        if ((pJson == null) || (len == null)) {
            return 238;
        }
        // 应答数据

        int iSetTime = SystemApi.TimerSet_Api();
        while (true) {
            ByteArrayUtils.fillBytes(sBuff, (byte) 0, C.sizeof(sBuff));
            iLabLen = 0;
            iStxRecv = 0;
            while (true) {
                // 密码或表达式输入时，按下取消键则通知对端退出
                if (BackId == PPGETPWDEX_API || BackId == PPGETEXPRESSEX_API) {
                    RetKey = KeyApi.GetKey_Api();
                    if (RetKey == 123 || RetKey == 29) {
                        String str = "CANCELTOQUIT";
                        SendDatas(ByteUtils2.encodeStringWithCharset(str, "GBK"), str.length());
                    }
                }
                if (BackId == SPADCAL_0xE0) {
                    // 按下ESC则通知对端取消
                    RetKey = KeyApi.GetKey_Api();
                    if (RetKey == 123) {
                        String str = "QQQ";
                        SendDatas(ByteUtils2.encodeStringWithCharset(str, "GBK"), 3);
                    }
                }

                // The timer restarts on each received byte, so Timeout bounds the silence between
                // bytes, not the whole exchange.
                if (SystemApi.TimerCheck_Api(iSetTime, Timeout) != 0) {
                    return -2;
                }

                RetKey = RecvDatas(spRecv, 1, 120);
                if (RetKey < 1) {
                    continue;
                }
                // 收到数据后重新计时
                iSetTime = SystemApi.TimerSet_Api();
                bc = spRecv[0];
                // Bytes before STX fall through to the final break, and the outer loop clears the
                // buffer and hunts for STX again.
                if (iStxRecv == 0 && bc == 0x02) { // 收到包头STX
                    sBuff[iLabLen++] = bc;
                    iStxRecv = 1;
                    continue;
                }
                if (iStxRecv == 1) {
                    // The length is read, high byte first, once STX and both length bytes are
                    // stored. Until then iRetLen is not valid for this frame, hence the iLabLen >
                    // 3 guard below.
                    if (iLabLen == 3) { // 已收到两个长度字节
                        int m = C.u8(sBuff[1]) * 256;
                        iRetLen = m + C.u8(sBuff[2]);
                    }
                    if (iLabLen >= sBuff.length) {
                        // 超出缓冲区长度，丢弃此包，重新接收
                        break;
                    }
                    sBuff[iLabLen++] = bc;
                    // A frame ends at ETX only when its size equals the declared length plus 4
                    // (STX, two length bytes, ETX), so a 0x03 inside the data does not end it.
                    if (iLabLen > 3 && bc == 0x03 && (iRetLen + 4) == iLabLen) {
                        // The XOR runs from index 1 through the checksum byte itself, so a correct
                        // frame gives 0.
                        if (MathsApi.XorCalc_Api(sBuff, SOH_LEN, iLabLen - SOH_LEN - 1) != 0) {
                            Log.i("rRs232Read", "接收的校验位不对");
                            return RS232WRITEFAIL;
                        }
                        byte[] a = ByteArrayUtils.copyRange(sBuff, 3, 2);
                        BackIdRead = (int) MathsApi.BcdToLong_Api(a, 2);
                        // A reply for another id is dropped and reception restarts; only
                        // ERRORCMD_API ends the wait, with 1.
                        if (BackId != BackIdRead) {
                            Log.i("rRs232Read", "返因的ID不对");
                            if (BackIdRead != ERRORCMD_API) {
                                Log.i("rRs232Read", "接收的校验位不对,funId=" + BackId + ";BackId=" + BackIdRead);
                                // 丢弃此包，重新接收
                                break;
                            }
                            return 1;
                        }
                        // The payload is the frame size minus the 7 framing bytes, starting at
                        // index 5 after STX, length and id.
                        int iDataLen = iLabLen - 5 - 2;
                        if (iDataLen > pJson.length) {
                            Log.i("rRs232Read", "接收的数据长度超出缓冲区");
                            return RS232READFAIL;
                        }
                        Log.i("rRs232Read", "OK,len=" + iDataLen);
                        if (iDataLen != 0) {
                            ByteArrayUtils.copyBytes(pJson, 0, sBuff, (2 + 2 + 1), iDataLen);
                        }

                        C.int2lArry(len, iDataLen);
                        // 返回成功
                        return 0;
                    }
                    continue;
                }
                // 未收到包头，重新开始接收
                break;
            }
        }
    }


    public static int Rs232Read(int BackId, byte[] pJson, byte[] len, int Timeout) {
        return rRs232Read(BackId, pJson, len, Timeout);
    }

    /**
     * SigPadCommand 和Rs232Write的区别：打包方式不同
     *
     * @param funId    指令号
     * @param RecvBuf  发送的数据，同时存放应答数据
     * @param len      输入为发送数据长度，输出为应答总长度
     * @param timeoutS 超时时间(秒)
     * @return 0成功，-1校验失败，-2超时，2收到0xB0状态
     */
    public static int SigPadCommand(int funId, byte[] RecvBuf, byte[] len, int timeoutS) {
        int iSetTime = 0;
        byte sendbuf[] = new byte[64];
        byte pData[] = new byte[1];

        byte chCheckSum = 0;
        int iRecvTotalLen = 0;
        int recvdatalen = 0;

        int rlen = 0x00;
        int i = 0;
        int RecvDataLen = C.lArry2int(len);
        rlen = RecvDataLen + 0x06;

        // The frame is STX, 0x00, a length byte of data length plus 2, the raw id, data, ETX, then
        // the XOR of index 1 through ETX: len+6 bytes in all. With 64 bytes, data may be at most
        // 58.
        sendbuf[0] = 0x02;
        sendbuf[1] = 0x00;
        sendbuf[2] = (byte) (RecvDataLen + 0x02);
        sendbuf[3] = (byte) funId;

        ByteArrayUtils.copyBytes(sendbuf, 4, RecvBuf, 0, RecvDataLen);

        sendbuf[4 + RecvDataLen] = 0x03;
        sendbuf[5 + RecvDataLen] = 0x00;
        for (i = 0x01; i < 0x05 + RecvDataLen; i++)
            sendbuf[5 + RecvDataLen] = (byte) (sendbuf[5 + RecvDataLen] ^ sendbuf[i]);
        Log.i("rRs232Read", "sendCommand:totallen=" + rlen);
        Rs232Write(sendbuf, rlen);

        iSetTime = SystemApi.TimerSet_Api();
        recvLoop:
        while (true) {
            recvdatalen = 0;
            iRecvTotalLen = 0;
            do {
                rlen = RecvDatas(pData, 1, 120);
                if (rlen == 1) {
                    RecvBuf[recvdatalen] = pData[0];
                    // Until STX arrives, each byte lands in RecvBuf[0] and is overwritten. The
                    // next two bytes give the length, and the expected size adds 4 for STX, the
                    // two length bytes and the checksum.
                    if (iRecvTotalLen == 0) { // 尚未收到长度字节
                        if (recvdatalen == 0) {
                            if (pData[0] == 0x02) { // 收到STX
                                recvdatalen++;
                            }
                        } else if (recvdatalen == 1) {
                            recvdatalen++;
                        } else if (recvdatalen == 2) {
                            recvdatalen++;
                            iRecvTotalLen = 256 * C.u8(RecvBuf[1]) + C.u8(RecvBuf[2]) + 4;
                            if (iRecvTotalLen > RecvBuf.length) {
                                Log.i("rRs232Read", "接收长度超出缓冲区");
                                return -1;
                            }
                        }
                    } else if (++recvdatalen >= iRecvTotalLen) {
                        chCheckSum = 0;
                        // The XOR covers index 1 up to the byte before the checksum, ETX included,
                        // mirroring the send frame.
                        for (i = 1; i < (iRecvTotalLen - 1); i++) {
                            chCheckSum = (byte) (chCheckSum ^ RecvBuf[i]);
                        }
                        Log.i("rRs232Read", "check crc");
                        // An 0xB0 id followed by 0x00 returns 2 before ETX and the checksum are
                        // checked.
                        if (C.u8(RecvBuf[3]) == 0xB0 && RecvBuf[4] == 0x00) {
                            return 2;
                        }
                        if (RecvBuf[iRecvTotalLen - 2] != 0x03 || RecvBuf[iRecvTotalLen - 1] != chCheckSum) {
                            Log.i("rRs232Read", "接收校验失败");
                            return -1;
                        }
                        // A valid 0xD1 frame is discarded and reading restarts. iSetTime is not
                        // reset, so all frames share one timeoutS-second limit.
                        if (C.u8(RecvBuf[3]) == 0xD1)  //如果收到签名ID为D1，继续接收数据
                        {
                            Log.i("rRs232Read", "pData[3] == 0xd1");
                            continue recvLoop;
                        }
                        // On success RecvBuf holds the whole reply frame, not just its data, and
                        // len gets its total size.
                        C.int2lArry(len, iRecvTotalLen);
                        Log.i("rRs232Read", "success:totallen=" + iRecvTotalLen);
                        return 0;
                    }
                }
                // Checked every pass: key 123 sends QQQ to the pad and the loop keeps waiting for
                // an answer.
                if (KeyApi.GetKey_Api() == 123) {
                    Log.i("SigPadCommand", "ESC");
                    String str = "QQQ";
                    SendDatas(ByteUtils2.encodeStringWithCharset(str, "GBK"), str.length());
                }
            } while (SystemApi.TimerCheck_Api(iSetTime, timeoutS * 1000) == 0);
            Log.i("SigPadCommand", "手写板无应答");
            return -2;
        }
    }

    /**
     * Rs232Write 和SigPadCommand 的区别：打包方式不同
     *
     * @param pInData 需要发送的数据
     * @param len     需要发送的数据长度
     * @return 发送结果
     */
    public static int Rs232Write(byte[] pInData, int len) {
        // Returns 238 for null input and 1 above 2104 bytes, the size of MakeRs232SendPack's work
        // buffer; otherwise the transport result.
        if (pInData == null)
            return 238;
        if (len > 2104) {
            return 1;
        }

        return SendDatas(pInData, len);
    }

    public static int SendDatas(byte[] sndbuf, int len) {
        // Resetting drops unread bytes from before the send, so stale data cannot be taken as the
        // reply.
        mRecvlen = 0;
        mStartPos = 0;
        if (mRs232Oper == null) {
            return UartOper.SendDatas(sndbuf, len);
        }
        int ret = mRs232Oper.portSends(sndbuf, len);
        Log.e("IRs232Oper", "portSends=" + ret);
        return ret;
    }

    /**
     * 设置串口操作步骤
     *
     * @param mRs232Oper 串口操作实现，为null时使用UartOper
     */
    public static void setRs232Oper(IRs232Oper mRs232Oper) {
        // Takes effect on the next call; unread bytes in the shared buffer stay until the next
        // send or drain.
        ExComm.mRs232Oper = mRs232Oper;
    }


    public interface IRs232Oper {
        /**
         * 串口发送数据
         *
         * @param sndbuf 需要发送的数据
         * @param len    需要发送的数据长度
         * @return 返回发送数据的长度
         */
        int portSends(byte[] sndbuf, int len);

        /**
         * 串口接收数据
         *
         * @param rcvbuf 需要接收的数据存放的buf
         * @param len    需要接收的数据长度
         * @return 返回接收数据的长度
         */
        int portRecvs(byte[] rcvbuf, int len);

        /**
         * Arguments arrive as baud, limit, stop, parity, the order PPPortSetBaud passes them.
         */
        int portSetBaud(int baude, int limit, int stop, int parity);
    }
}
