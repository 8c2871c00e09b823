package ixrarex.payment;

/**
 * The id of the loyalty request the host registered for the operation, handed to the card flow's
 * presenter (null when the host sent none back).
 */
public class TransactionIdData implements PresenterContract {

    public final Long id;

    public TransactionIdData(Long id) {
        this.id = id;
    }
}
