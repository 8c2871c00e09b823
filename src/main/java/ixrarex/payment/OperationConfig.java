package ixrarex.payment;

/**
 * The operation the reader's application lists are set up for: its currency (numeric code), the
 * kernel configuration's name and the card operation type.
 */
public class OperationConfig {
    public final Integer currencyCode;
    public final String kernelName;
    public final CardOperationType operationType;

    public OperationConfig(Integer currencyCode, String kernelName, CardOperationType operationType) {
        this.currencyCode = currencyCode;
        this.kernelName = kernelName;
        this.operationType = operationType;
    }
}
