package com.melmerio.trans.api;

/**
 * Number conversions between binary, BCD and ASCII digits, the XOR check byte of the serial
 * frames, and the SM4 block cipher for SmApi.
 */
public class MathsApi {

    /**
     * Reads len ASCII decimal digits as a number; reading stops at the first non-digit, so "12a4"
     * gives 12.
     */
    public static long AscToLong_Api(byte[] asc, int len) {
        long value = 0;
        for (int i = 0; i < len && i < asc.length; i++) {
            if (asc[i] < '0' || asc[i] > '9') {
                break;
            }
            value = value * 10 + (asc[i] - '0');
        }
        return value;
    }

    /**
     * Reads len BCD bytes, high nibble first: {0x20, 0x24} gives 2024.
     */
    public static long BcdToLong_Api(byte[] bcd, int len) {
        long value = 0;
        for (int i = 0; i < len; i++) {
            value = value * 100 + ((bcd[i] >> 4) & 0x0F) * 10 + (bcd[i] & 0x0F);
        }
        return value;
    }

    /**
     * Writes value right-aligned as len BCD bytes, dropping higher digits: 2024 with len 1 gives
     * {0x24}.
     */
    public static int LongToBcd_Api(byte[] bcd, long value, int len) {
        for (int i = len - 1; i >= 0; i--) {
            int low = (int) (value % 10);
            value /= 10;
            int high = (int) (value % 10);
            value /= 10;
            bcd[i] = (byte) ((high << 4) | low);
        }
        return 0;
    }

    /**
     * Expands BCD into len ASCII digits, two per byte: {0x12, 0x34} with len 4 gives "1234".
     */
    public static void BcdToAsc_Api(byte[] asc, byte[] bcd, int len) {
        for (int i = 0; i < len; i++) {
            int nibble = (i % 2 == 0) ? (bcd[i / 2] >> 4) & 0x0F : bcd[i / 2] & 0x0F;
            asc[i] = (byte) (nibble <= 9 ? '0' + nibble : 'A' + nibble - 10);
        }
    }

    /**
     * XOR of len bytes from offset; over a frame that includes its check byte the result is 0.
     */
    public static int XorCalc_Api(byte[] data, int offset, int len) {
        int xor = 0;
        for (int i = offset; i < offset + len; i++) {
            xor ^= data[i];
        }
        return xor & 0xFF;
    }

    /**
     * SM4 in ECB mode over in_len bytes (a multiple of 16) with a 16-byte key; mode 1 encrypts,
     * any other mode decrypts. Returns 0, or 1 when the lengths do not fit.
     */
    public static int Sm4Calc_Api(byte[] input, int in_len, byte[] key, byte[] output, int mode) {
        if (input == null || key == null || output == null || key.length < 16 || in_len <= 0 || in_len % 16 != 0
                || input.length < in_len || output.length < in_len) {
            return 1;
        }
        int[] rk = sm4RoundKeys(key);
        if (mode != 1) {
            for (int i = 0; i < 16; i++) {
                int t = rk[i];
                rk[i] = rk[31 - i];
                rk[31 - i] = t;
            }
        }
        for (int off = 0; off < in_len; off += 16) {
            sm4Block(input, off, output, off, rk);
        }
        return 0;
    }

    private static final int[] SM4_FK = {0xa3b1bac6, 0x56aa3350, 0x677d9197, 0xb27022dc};

    private static final byte[] SM4_SBOX = toBytes(new int[]{
            0xd6, 0x90, 0xe9, 0xfe, 0xcc, 0xe1, 0x3d, 0xb7, 0x16, 0xb6, 0x14, 0xc2, 0x28, 0xfb, 0x2c, 0x05,
            0x2b, 0x67, 0x9a, 0x76, 0x2a, 0xbe, 0x04, 0xc3, 0xaa, 0x44, 0x13, 0x26, 0x49, 0x86, 0x06, 0x99,
            0x9c, 0x42, 0x50, 0xf4, 0x91, 0xef, 0x98, 0x7a, 0x33, 0x54, 0x0b, 0x43, 0xed, 0xcf, 0xac, 0x62,
            0xe4, 0xb3, 0x1c, 0xa9, 0xc9, 0x08, 0xe8, 0x95, 0x80, 0xdf, 0x94, 0xfa, 0x75, 0x8f, 0x3f, 0xa6,
            0x47, 0x07, 0xa7, 0xfc, 0xf3, 0x73, 0x17, 0xba, 0x83, 0x59, 0x3c, 0x19, 0xe6, 0x85, 0x4f, 0xa8,
            0x68, 0x6b, 0x81, 0xb2, 0x71, 0x64, 0xda, 0x8b, 0xf8, 0xeb, 0x0f, 0x4b, 0x70, 0x56, 0x9d, 0x35,
            0x1e, 0x24, 0x0e, 0x5e, 0x63, 0x58, 0xd1, 0xa2, 0x25, 0x22, 0x7c, 0x3b, 0x01, 0x21, 0x78, 0x87,
            0xd4, 0x00, 0x46, 0x57, 0x9f, 0xd3, 0x27, 0x52, 0x4c, 0x36, 0x02, 0xe7, 0xa0, 0xc4, 0xc8, 0x9e,
            0xea, 0xbf, 0x8a, 0xd2, 0x40, 0xc7, 0x38, 0xb5, 0xa3, 0xf7, 0xf2, 0xce, 0xf9, 0x61, 0x15, 0xa1,
            0xe0, 0xae, 0x5d, 0xa4, 0x9b, 0x34, 0x1a, 0x55, 0xad, 0x93, 0x32, 0x30, 0xf5, 0x8c, 0xb1, 0xe3,
            0x1d, 0xf6, 0xe2, 0x2e, 0x82, 0x66, 0xca, 0x60, 0xc0, 0x29, 0x23, 0xab, 0x0d, 0x53, 0x4e, 0x6f,
            0xd5, 0xdb, 0x37, 0x45, 0xde, 0xfd, 0x8e, 0x2f, 0x03, 0xff, 0x6a, 0x72, 0x6d, 0x6c, 0x5b, 0x51,
            0x8d, 0x1b, 0xaf, 0x92, 0xbb, 0xdd, 0xbc, 0x7f, 0x11, 0xd9, 0x5c, 0x41, 0x1f, 0x10, 0x5a, 0xd8,
            0x0a, 0xc1, 0x31, 0x88, 0xa5, 0xcd, 0x7b, 0xbd, 0x2d, 0x74, 0xd0, 0x12, 0xb8, 0xe5, 0xb4, 0xb0,
            0x89, 0x69, 0x97, 0x4a, 0x0c, 0x96, 0x77, 0x7e, 0x65, 0xb9, 0xf1, 0x09, 0xc5, 0x6e, 0xc6, 0x84,
            0x18, 0xf0, 0x7d, 0xec, 0x3a, 0xdc, 0x4d, 0x20, 0x79, 0xee, 0x5f, 0x3e, 0xd7, 0xcb, 0x39, 0x48});

    private static byte[] toBytes(int[] values) {
        byte[] out = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            out[i] = (byte) values[i];
        }
        return out;
    }

    private static int sm4Tau(int a) {
        return ((SM4_SBOX[(a >>> 24) & 0xFF] & 0xFF) << 24) | ((SM4_SBOX[(a >>> 16) & 0xFF] & 0xFF) << 16)
                | ((SM4_SBOX[(a >>> 8) & 0xFF] & 0xFF) << 8) | (SM4_SBOX[a & 0xFF] & 0xFF);
    }

    private static int sm4Word(byte[] b, int off) {
        return ((b[off] & 0xFF) << 24) | ((b[off + 1] & 0xFF) << 16) | ((b[off + 2] & 0xFF) << 8) | (b[off + 3] & 0xFF);
    }

    private static int[] sm4RoundKeys(byte[] key) {
        int[] k = new int[36];
        for (int i = 0; i < 4; i++) {
            k[i] = sm4Word(key, i * 4) ^ SM4_FK[i];
        }
        int[] rk = new int[32];
        for (int i = 0; i < 32; i++) {
            // CK byte j of round i is (4i + j) * 7 mod 256.
            int ck = 0;
            for (int j = 0; j < 4; j++) {
                ck = (ck << 8) | (((4 * i + j) * 7) & 0xFF);
            }
            int b = sm4Tau(k[i + 1] ^ k[i + 2] ^ k[i + 3] ^ ck);
            k[i + 4] = k[i] ^ b ^ Integer.rotateLeft(b, 13) ^ Integer.rotateLeft(b, 23);
            rk[i] = k[i + 4];
        }
        return rk;
    }

    private static void sm4Block(byte[] in, int inOff, byte[] out, int outOff, int[] rk) {
        int[] x = new int[36];
        for (int i = 0; i < 4; i++) {
            x[i] = sm4Word(in, inOff + i * 4);
        }
        for (int i = 0; i < 32; i++) {
            int b = sm4Tau(x[i + 1] ^ x[i + 2] ^ x[i + 3] ^ rk[i]);
            x[i + 4] = x[i] ^ b ^ Integer.rotateLeft(b, 2) ^ Integer.rotateLeft(b, 10)
                    ^ Integer.rotateLeft(b, 18) ^ Integer.rotateLeft(b, 24);
        }
        for (int i = 0; i < 4; i++) {
            int w = x[35 - i];
            out[outOff + i * 4] = (byte) (w >>> 24);
            out[outOff + i * 4 + 1] = (byte) (w >>> 16);
            out[outOff + i * 4 + 2] = (byte) (w >>> 8);
            out[outOff + i * 4 + 3] = (byte) w;
        }
    }
}
