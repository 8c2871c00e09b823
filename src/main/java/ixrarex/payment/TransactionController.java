package ixrarex.payment;

/**
 * The SDK core under the name most of its handlers use: all but its services live in AppContext.
 */
public class TransactionController extends AppContext {
    public final CoreServices services = new CoreServices();
}
