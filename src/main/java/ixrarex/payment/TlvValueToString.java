package ixrarex.payment;

/**
 * A tag value of the card's answer as the result map holds it: its bytes as uppercase hex (the tag
 * itself does not change the form).
 */
public final class TlvValueToString implements Combiner<byte[], EmvTag, String> {
    public static final TlvValueToString INSTANCE = new TlvValueToString();

    @Override
    public String combine(byte[] value, EmvTag tag) {
        return value == null ? null : HexUtils2.bytesToHexUpper(value);
    }
}
