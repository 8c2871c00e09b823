/*
 * ASN.1 primitive holding raw bytes, built either from a byte array or from hex text. It compares
 * and hashes by byte content, prints itself as hex, and encodes through
 * Asn1OutputStream.writeEncoded with the tag value 19.
 */
package ixrarex.payment;

import java.io.IOException;
import java.util.Arrays;

public class OctetStringNode extends Asn1Primitive implements Labeled2 {
    public final byte[] octets;

    /**
     * The array is kept as given, not copied, so changing it later changes this node's label, hash
     * and encoding.
     */
    public OctetStringNode(byte[] octets) {
        this.octets = octets;
    }

    public OctetStringNode(String hex) {
        this(HexUtils2.hexToBytes(hex));
    }

    @Override
    public String getLabel() {
        return HexUtils2.bytesToHex(this.octets);
    }

    @Override
    public int hashCode() {
        return RxPlugins.hashBytes(this.octets);
    }

    /**
     * Equal only to another OctetStringNode holding the same bytes in the same order; a subclass
     * instance also passes the instanceof check.
     */
    @Override
    public boolean asn1Equals(Asn1Primitive other) {
        if (!(other instanceof OctetStringNode)) {
            return false;
        }

        OctetStringNode that = (OctetStringNode) other;

        return Arrays.equals(this.octets, that.octets);
    }

    @Override
    public void encode(Asn1OutputStream out, boolean encoding) throws IOException {
        out.writeEncoded(encoding, 19, octets);
    }

    @Override
    public int encodedLength() {
        // One tag byte, then the length field as sized by Asn1Length.encodedSize, then the content
        // bytes.
        return 1 + Asn1Length.encodedSize(octets.length) + octets.length;
    }

    @Override
    public boolean isConstructed() {
        return false;
    }

    /**
     * Gives the same hex text as getLabel.
     */
    @Override
    public String toString() {
        return getLabel();
    }
}
