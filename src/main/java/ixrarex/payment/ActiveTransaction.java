package ixrarex.payment;

/**
 * The transaction the SDK core is running now: its request and the workflow that runs it
 * (AppContext.runTransaction publishes both before the workflow starts).
 */
public class ActiveTransaction {
    public volatile PaymentView2 workflow;
    public volatile TransactionResponse2 response;
}
