package ixrarex.payment;

public class PaymentConfig {
    public final KernelConfig kernelConfig;
    public final TerminalSettings terminalConfig;
    public final RequestConfig3 cvmConfig;
    public final LimitsConfig limitsConfig;

    /**
     * Copies the builder's fields once, so later builder changes do not reach this instance.
     * Fields never set stay null.
     */
    public PaymentConfig(Builder builder) {
        this.kernelConfig = builder.kernelConfig;
        this.terminalConfig = builder.terminalConfig;
        this.cvmConfig = builder.cvmConfig;
        this.limitsConfig = builder.limitsConfig;
    }

    public static class Builder {
        public KernelConfig kernelConfig;
        public TerminalSettings terminalConfig;
        public RequestConfig3 cvmConfig;
        public LimitsConfig limitsConfig;
    }
}
