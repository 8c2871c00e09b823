package ixrarex.payment;

/**
 * Works out the cardholder verification method from a card's token data.
 */
public abstract class SignModeBase {

    /** The method found by the last parse; null when the token carried no data. */
    public CvmType cvmType;

    public abstract void parse(TokenHolder2 token);
}
