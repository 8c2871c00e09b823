package ixrarex.payment;

/**
 * The answer to a start command. It carries no card data.
 */
public class StartResponse extends TransactionResult2 {

    public StartResponse() {
        super(null, null, null, null);
    }
}
