package ixrarex.payment;

/**
 * The app's static helpers under the name most of their callers use: the same helpers as
 * DialogUtils (the flows' steps, formatting, dialogs), reached through this name.
 */
public class AppUiUtils extends DialogUtils {
    /** The payment workflow step (createWorkflowRequest), under the flows' name for it. */
    public static CommandExtended createPrepareStep(TransactionController core, SessionStore sessionStore) {
        return createWorkflowRequest(core, sessionStore);
    }

    /** The transaction details step (createClientRequest), under the flows' name for it. */
    public static CommandExtended<ReaderContract> createTransactionDetailsStep(TransactionController core, SessionStore sessionStore, ReaderContract readerContract) {
        return createClientRequest(core, sessionStore, readerContract);
    }
}
