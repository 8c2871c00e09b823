package ixrarex.payment;

import java.io.IOException;
import java.util.Arrays;

/**
 * An ASN.1 BIT STRING, such as a public key or a signature: its octets and the number of unused
 * bits in the last one.
 */
public class DerSignatureValue extends Asn1Primitive {
    public final byte[] data;
    public final int padBits;

    public DerSignatureValue(byte[] data, int padBits) {
        if (padBits < 0 || padBits > 7 || (data.length == 0 && padBits != 0)) {
            throw new IllegalArgumentException("bad pad bits: " + padBits);
        }
        this.data = RxPlugins.cloneArray(data);
        this.padBits = padBits;
    }

    public DerSignatureValue(byte[] data) {
        this(data, 0);
    }

    /**
     * The bit string that obj is or stands for; null gives null.
     */
    public static DerSignatureValue getInstance(Object obj) {
        if (obj == null || obj instanceof DerSignatureValue) {
            return (DerSignatureValue) obj;
        }
        if (obj instanceof Source) {
            Asn1Primitive primitive = ((Source) obj).toPrimitive();
            if (primitive instanceof DerSignatureValue) {
                return (DerSignatureValue) primitive;
            }
        }
        throw new IllegalArgumentException("illegal object in getInstance: " + obj.getClass().getName());
    }

    @Override
    public boolean isConstructed() {
        return false;
    }

    @Override
    public int encodedLength() {
        // Tag octet, length octets, then the pad-bits octet and the data.
        int contentLength = data.length + 1;
        return 1 + Asn1Length.encodedSize(contentLength) + contentLength;
    }

    @Override
    public void encode(Asn1OutputStream out, boolean withTag) throws IOException {
        byte[] contents = new byte[data.length + 1];
        contents[0] = (byte) padBits;
        System.arraycopy(data, 0, contents, 1, data.length);
        // 3 is the universal BIT STRING tag.
        out.writeEncoded(withTag, 3, contents);
    }

    @Override
    public boolean asn1Equals(Asn1Primitive other) {
        if (!(other instanceof DerSignatureValue)) {
            return false;
        }
        DerSignatureValue that = (DerSignatureValue) other;
        return padBits == that.padBits && Arrays.equals(data, that.data);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(data) ^ padBits;
    }
}
