package ixrarex.payment;

/**
 * The SDK core under the name most of its handlers use: everything lives in AppContext.
 */
public class TransactionController extends AppContext {
}
