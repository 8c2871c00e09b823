package ixrarex.payment;

/**
 * The server's answer to GetOperationAccessRequest: the parts of the operation's access
 * configuration, which getConfig puts together as the PaymentConfig that is saved for the
 * operation (OperationAccessStore). Parts the server leaves out stay null.
 */
public class GetOperationAccessResponse extends SessionBase {
    @FieldSerialization
    private KernelConfig kernelConfig;
    @FieldSerialization
    private TerminalSettings terminalConfig;
    @FieldSerialization
    private RequestConfig3 cvmConfig;
    @FieldSerialization
    private LimitsConfig limitsConfig;
    @FieldSerialization
    private AccessConfig access;
    @FieldSerialization
    private FirmwareConfig firmware;

    public PaymentConfig getConfig() {
        PaymentConfig.Builder builder = new PaymentConfig.Builder();
        builder.kernelConfig = kernelConfig;
        builder.terminalConfig = terminalConfig;
        builder.cvmConfig = cvmConfig;
        builder.limitsConfig = limitsConfig;
        builder.access = access;
        builder.firmware = firmware;
        return new PaymentConfig(builder);
    }
}
