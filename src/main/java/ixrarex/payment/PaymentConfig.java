/*
 * Groups six configuration parts (kernel, terminal, CVM request, limits, access, firmware) in
 * final fields, copied from a mutable Builder.
 */
package ixrarex.payment;

public class PaymentConfig {
    public final KernelConfig kernelConfig;
    public final TerminalSettings terminalConfig;
    public final RequestConfig3 cvmConfig;
    public final LimitsConfig limitsConfig;
    public final AccessConfig access;
    public final FirmwareConfig firmware;

    /**
     * Copies the builder's references as they stand: unset fields stay null, and later assignments
     * to the builder's fields do not reach this object.
     */
    public PaymentConfig(Builder builder) {
        this.kernelConfig = builder.kernelConfig;
        this.terminalConfig = builder.terminalConfig;
        this.cvmConfig = builder.cvmConfig;
        this.limitsConfig = builder.limitsConfig;
        this.access = builder.access;
        this.firmware = builder.firmware;
    }

    /**
     * Has public fields and no build method; callers set the fields directly, then pass the
     * builder to the PaymentConfig constructor.
     */
    public static class Builder {
        public KernelConfig kernelConfig;
        public TerminalSettings terminalConfig;
        public RequestConfig3 cvmConfig;
        public LimitsConfig limitsConfig;
        public AccessConfig access;
        public FirmwareConfig firmware;
    }
}
