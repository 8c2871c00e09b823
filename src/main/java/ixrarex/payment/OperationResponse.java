package ixrarex.payment;

/**
 * The server's answer to an OperationQuery, which asks json/GetOperations for one operation: the
 * operations found, under "Trans" as the operations list's answer carries them.
 */
public class OperationResponse extends TransactionResponse3 {

    /** The operation asked for (the first one found), as the screens act on it; null for none. */
    public DeviceState getOperation() {
        AppListResult found = getTrans();
        return found == null || found.isEmpty() ? null : new TransactionResponseConverter().convert(found.get(0));
    }
}
