/*
 * Gson fills the private fields from the capitalized JSON names, and only the getters expose them,
 * so a response without one of those keys leaves that value null.
 */
package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

/**
 * The card details a register response carries.
 */
public class FiscalCardInfo {

    @FieldSerialization
    @SerializedName("CardNumber")
    private String cardNumber;

    @FieldSerialization
    @SerializedName("CardHolderName")
    private String cardHolderName;

    @FieldSerialization
    @SerializedName("ExpDate")
    private String expiryDate;

    @FieldSerialization
    @SerializedName("PaymentSystemName")
    private String paymentSystemName;

    /**
     * Each getter returns the stored value as read, with no formatting or checks.
     */
    public String getCardNumber() {
        return cardNumber;
    }

    public String getCardHolderName() {
        return cardHolderName;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public String getPaymentSystemName() {
        return paymentSystemName;
    }
}
