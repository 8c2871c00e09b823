/*
 * Keeps an operation's card data in five private final fields, set once by the constructor and
 * exposed only under the JSON keys their SerializedName annotations fix.
 */
package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

/**
 * The card-specific data of an operation, as sent in "instrumentSpecificData".
 */
public class CardTransactionInfo {

    /**
     * The JSON key is pinned here, so renaming the field does not change what Gson writes or
     * reads.
     */
    @SerializedName("cardholderName")
    @FieldSerialization
    private final String cardholderName;

    @SerializedName("cardNumber")
    @FieldSerialization
    private final String cardNumber;

    @SerializedName("paymentSystem")
    @FieldSerialization
    private final String paymentSystem;

    @SerializedName("authCode")
    @FieldSerialization
    private final String authCode;

    @SerializedName("rrn")
    @FieldSerialization
    private final String rrn;

    /**
     * Arguments are stored as given, with no checks, so any of them may be null.
     */
    public CardTransactionInfo(String cardholderName, String cardNumber, String paymentSystem, String authCode, String rrn) {
        this.cardholderName = cardholderName;
        this.cardNumber = cardNumber;
        this.paymentSystem = paymentSystem;
        this.authCode = authCode;
        this.rrn = rrn;
    }
}
