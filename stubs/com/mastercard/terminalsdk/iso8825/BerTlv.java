// Stand-in for the Mastercard terminal SDK (com.mastercard.terminalsdk): one BER-TLV data object (ISO/IEC 8825-1).
package com.mastercard.terminalsdk.iso8825;

import com.mastercard.terminalsdk.utility.ByteArrayWrapper;

import java.util.ArrayList;
import java.util.List;

public class BerTlv {
    private final byte[] tag;
    private final byte[] value;

    public BerTlv(byte[] tag, byte[] value) {
        this.tag = tag.clone();
        this.value = value.clone();
    }

    /** The tag, e.g. "57" or "9F02" through toHexString(). */
    public ByteArrayWrapper getTagObject() {
        return new ByteArrayWrapper(tag);
    }

    /** The value field, without tag and length. */
    public byte[] getBytes() {
        return value.clone();
    }

    /** A constructed object (bit 6 of the first tag byte) holds further objects in its value. */
    public boolean isConstructed() {
        return (tag[0] & 0x20) != 0;
    }

    public List<BerTlv> getChildren() {
        return isConstructed() ? parse(value) : new ArrayList<BerTlv>();
    }

    /**
     * Parses consecutive objects; padding bytes 00 and FF between objects are skipped (EMV Book 3 Annex B)
     * and a short last value is cut at the end; ber-tlv (com.payneteasy.tlv), which builds the kernel's commands, does neither.
     */
    public static List<BerTlv> parse(byte[] data) {
        List<BerTlv> list = new ArrayList<>();
        int i = 0;
        while (i < data.length) {
            int b = data[i] & 0xFF;
            if (b == 0x00 || b == 0xFF) {
                i++;
                continue;
            }
            int tagStart = i++;
            if ((b & 0x1F) == 0x1F) {
                while (i < data.length && (data[i] & 0x80) != 0) {
                    i++;
                }
                i++;
            }
            if (i >= data.length) {
                break;
            }
            byte[] tag = java.util.Arrays.copyOfRange(data, tagStart, i);
            int len = data[i++] & 0xFF;
            if (len > 0x80) {
                int n = len & 0x7F;
                len = 0;
                for (int k = 0; k < n && i < data.length; k++) {
                    len = (len << 8) | (data[i++] & 0xFF);
                }
            }
            int end = Math.min(data.length, i + len);
            list.add(new BerTlv(tag, java.util.Arrays.copyOfRange(data, i, end)));
            i = end;
        }
        return list;
    }

    /** Depth-first search for the first object with the given tag (hex, any case). */
    public static BerTlv find(List<BerTlv> list, String tagHex) {
        for (BerTlv tlv : list) {
            if (tlv.getTagObject().toHexString().equalsIgnoreCase(tagHex)) {
                return tlv;
            }
            if (tlv.isConstructed()) {
                BerTlv found = find(tlv.getChildren(), tagHex);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return getTagObject().toHexString() + "=" + new ByteArrayWrapper(value).toHexString();
    }
}
