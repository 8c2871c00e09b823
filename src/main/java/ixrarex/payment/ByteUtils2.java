/*
 * Static helpers that convert between hex text, strings in a configurable charset, and
 * little-endian 2- and 4-byte integers. The charset-based methods print the stack trace and return
 * null when the charset name is unsupported.
 */
package ixrarex.payment;

import java.io.UnsupportedEncodingException;

public class ByteUtils2 {
    /**
     * Public and mutable, so any change affects every later decodeString and encodeString call.
     */
    public static String defaultCharset = "GBK";

    /**
     * 左类型枚举
     */
    public static String LEFT;
    /**
     * 右类型枚举
     */
    public static String RIGHT;

    static {
        // 系统换行符
        System.getProperty("line.separator");
        LEFT = "left";
        RIGHT = "right";
    }

    public static byte[] hexStringToBytes(String str) {
        // The length is halved with integer division, so an odd trailing character is ignored. A
        // non-hex character makes Byte.decode throw. For example, "1F" gives 0x1 << 4 | 0xF =
        // 0x1F.
        byte[] byteArray = new byte[str.length() / 2];
        byte[] strBytes = str.getBytes();
        for (int i = 0; i < str.length() / 2; i++) {
            // 每两个十六进制字符组成一个字节，前者为高四位
            byte high = (byte) (Byte.decode("0x" + new String(new byte[] { strBytes[2 * i] })) << 4);
            byteArray[i] = (byte) (Byte.decode("0x" + new String(new byte[] { strBytes[2 * i + 1] })) | high);
        }
        return byteArray;

    }


    /**
     * 以默认编码方式解码字节数组
     *
     * @return the resulting string
     */
    public static String decodeString(byte[] bytes) {
        try {
            return new String(bytes, defaultCharset);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 以默认编码方式编码字符串
     */
    public static byte[] encodeString(String str) {
        try {
            return str.getBytes(defaultCharset);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static byte[] encodeStringWithCharset(String s, String charset) {
        try {
            return s.getBytes(charset);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String bytesToHex(byte[] b) {
        // Each byte is masked to 0..255 and padded to two uppercase digits, so {0x0A, (byte) 0xFF}
        // becomes "0AFF".
        String ret = "";
        for (int i = 0; i < b.length; i++) {
            String hex = Integer.toHexString(b[i] & 0xFF);
            if (hex.length() == 1) {
                hex = '0' + hex;
            }
            ret += hex.toUpperCase();
        }
        return ret;
    }

    /**
     * 从字节数组到整数的转换
     *
     * @return the converted value
     */
    public static int bytesToInt(byte[] b) {
        int s = 0;
        // A null array or any length other than four gives 0. The first byte is lowest, so {0x01,
        // 0, 0, 0} gives 1.
        if (b == null || b.length != 4)
            return s;
        int s0 = b[0] & 0xff;// 最低位
        int s1 = b[1] & 0xff;
        int s2 = b[2] & 0xff;
        int s3 = b[3] & 0xff;
        s3 <<= 24;
        s2 <<= 16;
        s1 <<= 8;
        s = s0 | s1 | s2 | s3;

        return s;
    }

    /**
     * 四字节转为long
     *
     * @return the converted value
     */
    public static long bytesToLong(byte[] b) {
        long l = 0x00L;
        // A null array throws NullPointerException here. The final mask keeps the value unsigned,
        // so {FF, FF, FF, FF} gives 4294967295, not -1.
        if (b.length != 4)
            return l;
        int b0 = (0x00 | b[0]) & 0xff;
        int b1 = (0x00 | b[1]) & 0xff;
        b1 <<= 8;
        int b2 = (0x00 | b[2]) & 0xff;
        b2 <<= 16;
        int b3 = (0x00 | b[3]) & 0xff;
        b3 <<= 24;

        l = (b0 | b1 | b2 | b3) & 0xFFFFFFFFL;
        return l;
    }

    /**
     * 二字节到short的转换
     */
    public static short bytesToShort(byte[] b) {
        // Any length other than two gives 0; {0x34, 0x12} gives 0x1234.
        if (b.length != 2)
            return (short) 0;

        int s1 = (b[1] & 0xff) << 8;
        int s0 = b[0] & 0xff;

        return (short) (s1 | s0);
    }

    /**
     * int 转为4字节数组，低位在前
     */
    public static byte[] intToBytes(int n) {
        byte[] b = new byte[4];
        b[0] = (byte) (n & 0xff);
        b[1] = (byte) (n >> 8 & 0xff);
        b[2] = (byte) (n >> 16 & 0xff);
        b[3] = (byte) (n >> 24 & 0xff);
        return b;
    }

    /**
     * long 转为4字节 数组
     */
    public static byte[] longToBytes(long n) {
        // Only the low 32 bits of n are kept, low byte first, which is the order bytesToLong reads
        // back.
        byte[] b = new byte[4];
        b[0] = (byte) (n & 0xff);
        b[1] = (byte) (n >> 8 & 0xff);
        b[2] = (byte) (n >> 16 & 0xff);
        b[3] = (byte) (n >> 24 & 0xff);
        return b;
    }

    /**
     * short to bytes
     */
    public static byte[] shortToBytes(short temp) {
        byte[] b = new byte[2];
        b[0] = (byte) (temp & 0xff);
        b[1] = (byte) (temp >> 8 & 0xff);
        return b;
    }
}
