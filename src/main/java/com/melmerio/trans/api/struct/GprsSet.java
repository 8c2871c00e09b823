package com.melmerio.trans.api.struct;

/**
 * GPRS settings: the access point name and two host addresses with their ports, as zero-padded
 * byte strings. Serialized in declaration order, padded to a multiple of 4: 51+16+6+16+6 = 95,
 * so 96 bytes with the default lengths.
 */
public class GprsSet {
    private byte[] GprsApn1 = new byte[51];
    private byte[] GprsIp1 = new byte[16];
    private byte[] GprsPort1 = new byte[6];
    private byte[] GprsIp2 = new byte[16];
    private byte[] GprsPort2 = new byte[6];

    public byte[] getGprsApn1() {
        return GprsApn1;
    }

    public byte[] getGprsIp1() {
        return GprsIp1;
    }

    public byte[] getGprsPort1() {
        return GprsPort1;
    }

    public byte[] getGprsIp2() {
        return GprsIp2;
    }

    public byte[] getGprsPort2() {
        return GprsPort2;
    }

    public int size() {
        int iSize = GprsApn1.length + GprsIp1.length + GprsPort1.length + GprsIp2.length + GprsPort2.length;
        if (iSize % 4 != 0)
            iSize += 4 - iSize % 4;
        return iSize;
    }

    /**
     * Each field takes the next slice of its own length; inbyte must hold at least the unpadded
     * total.
     */
    public void toBean(byte[] inbyte) {
        int curPos = 0;
        GprsApn1 = slice(inbyte, curPos, GprsApn1.length);
        curPos += GprsApn1.length;
        GprsIp1 = slice(inbyte, curPos, GprsIp1.length);
        curPos += GprsIp1.length;
        GprsPort1 = slice(inbyte, curPos, GprsPort1.length);
        curPos += GprsPort1.length;
        GprsIp2 = slice(inbyte, curPos, GprsIp2.length);
        curPos += GprsIp2.length;
        GprsPort2 = slice(inbyte, curPos, GprsPort2.length);
    }

    public byte[] toBytes() {
        byte[] data = new byte[size()];
        int curPos = 0;
        for (byte[] field : new byte[][]{GprsApn1, GprsIp1, GprsPort1, GprsIp2, GprsPort2}) {
            System.arraycopy(field, 0, data, curPos, field.length);
            curPos += field.length;
        }
        return data;
    }

    private static byte[] slice(byte[] src, int from, int length) {
        byte[] data = new byte[length];
        System.arraycopy(src, from, data, 0, length);
        return data;
    }
}
