package ixrarex.payment;

/**
 * The Mastercard kernel's relay resistance defaults (EMV contactless Book C-2), each a two-byte
 * big-endian value in hundreds of microseconds: expected C-APDU and R-APDU transmission times
 * 0x0012 and 0x0018, minimum and maximum grace periods 0x0014 and 0x0032, accuracy threshold
 * 0x012C.
 */
public class RelayResistanceParams {
    public final byte[] expectedCapduTime = {0x00, 0x12};
    public final byte[] expectedRapduTime = {0x00, 0x18};
    public final byte[] minGracePeriod = {0x00, 0x14};
    public final byte[] maxGracePeriod = {0x00, 0x32};
    public final byte[] accuracyThreshold = {0x01, 0x2C};
}
