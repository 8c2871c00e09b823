package ixrarex.payment;

/**
 * An error reported by the reader, the host or the server; PaymentError is the catalogue of them.
 */
public interface CardData5 {

    /**
     * @return the text to show for this error
     */
    String getMessage();
}
