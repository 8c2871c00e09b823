package ixrarex.payment;

/**
 * The operation the reader SDK's session works on now (ValueHolder7.transactionStore): a
 * reversal's operation puts the operation it reverses here and lets go of it once it is reversed.
 */
public class OperationStore {

    public volatile DeviceState current;

    public DeviceState getCurrent() {
        return current;
    }

    public void setCurrent(DeviceState operation) {
        this.current = operation;
    }
}
