package ixrarex.payment;

/**
 * The operation a reader runs, as its access configuration is saved and found by
 * (OperationAccessStore): its key. A null key names no operation, so no saved configuration is
 * found for it.
 */
public class OperationAccessParams {

    public final String key;
    /** The access request for the operation (GetOperationAccess); null when none was made. */
    public final GetOperationAccessRequest request;

    public OperationAccessParams(String key) {
        this(key, null);
    }

    public OperationAccessParams(String key, GetOperationAccessRequest request) {
        this.key = key;
        this.request = request;
    }
}
