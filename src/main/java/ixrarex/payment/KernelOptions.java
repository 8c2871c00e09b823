package ixrarex.payment;

/**
 * The AMEX kernel's configuration byte, built from four switches: bit 0x80 certificate
 * (offline data authentication), 0x40 magnetic-stripe mode, 0x20 online PIN, 0x10 offline PIN.
 */
public class KernelOptions {

    public final byte value;

    /**
     * The second argument is unused.
     */
    public KernelOptions(Builder builder, Object unused) {
        int bits = 0;
        if (builder.cert) {
            bits |= 0x80;
        }
        if (builder.magStripe) {
            bits |= 0x40;
        }
        if (builder.onlinePin) {
            bits |= 0x20;
        }
        if (builder.offlinePin) {
            bits |= 0x10;
        }
        this.value = (byte) bits;
    }

    public static class Builder {
        public boolean cert;
        public boolean magStripe;
        public boolean onlinePin;
        public boolean offlinePin;
    }
}
