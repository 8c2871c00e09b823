package ixrarex.payment;

/**
 * One byte of the MIR kernel's TPM capabilities, built from eight switches (flag1 is bit 0x80,
 * flag8 bit 0x01) and held as two hex digits; MirKernel appends it to the configured TPM hex.
 */
public class TpmCapabilityFlags {
    public final String value;

    /**
     * The second argument is unused.
     */
    public TpmCapabilityFlags(Builder builder, Object unused) {
        boolean[] flags = {builder.flag1, builder.flag2, builder.flag3, builder.flag4,
                builder.flag5, builder.flag6, builder.flag7, builder.flag8};
        int bits = 0;
        for (int i = 0; i < flags.length; i++) {
            if (flags[i]) {
                bits |= 0x80 >> i;
            }
        }
        this.value = String.format("%02X", bits);
    }

    public static class Builder {
        public boolean flag1;
        public boolean flag2;
        public boolean flag3;
        public boolean flag4;
        public boolean flag5;
        public boolean flag6;
        public boolean flag7;
        public boolean flag8;
    }
}
