package ixrarex.payment;

/**
 * A buyer's identity code and the type of that code.
 */
public class TwoStringHolder3 {
    public final String identityCodeType;
    public final String buyerIdentityCode;

    public TwoStringHolder3(String identityCodeType, String buyerIdentityCode) {
        this.identityCodeType = identityCodeType;
        this.buyerIdentityCode = buyerIdentityCode;
    }
}
