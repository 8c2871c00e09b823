package ixrarex.payment;

import java.io.IOException;
import java.util.Arrays;

/**
 * The array passed in is stored as is, so later changes to it show here too. getString and
 * toString render the bytes as hex.
 */
public class OctetStringNode extends Asn1Primitive implements Asn1Encodable {
    public final byte[] octets;

    public OctetStringNode(byte[] octets) {
        this.octets = octets;
    }

    public OctetStringNode(String hex) {
        this(HexEncoder.toBytes(hex));
    }

    @Override
    public String getString() {
        return HexEncoder.fromBytes(this.octets);
    }

    @Override
    public int hashCode() {
        return RxPlugins.hashBytes(this.octets);
    }

    @Override
    public boolean isEqual(Asn1Primitive other) {
        if (!(other instanceof OctetStringNode)) {
            return false;
        }

        OctetStringNode that = (OctetStringNode) other;

        return Arrays.equals(this.octets, that.octets);
    }

    @Override
    public void write(Asn1OutputStream out, boolean encoding) throws IOException {
        out.writeEncoded(encoding, 19, octets);
    }

    @Override
    public int getEncodedLength() {
        // One tag byte, then the length field as sized by Asn1Length.sizeOf, then the content
        // bytes.
        return 1 + Asn1Length.sizeOf(octets.length) + octets.length;
    }

    @Override
    public boolean isComposite() {
        return false;
    }

    @Override
    public String toString() {
        return getString();
    }
}
