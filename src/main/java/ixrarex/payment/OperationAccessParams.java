package ixrarex.payment;

/**
 * The operation a reader runs, as its access configuration is saved and found by
 * (OperationAccessStore): its key. A null key names no operation, so no saved configuration is
 * found for it.
 */
public class OperationAccessParams {

    public final String key;

    public OperationAccessParams(String key) {
        this.key = key;
    }
}
