/*
 * Immutable pair of a primary account number and its sequence number, which Gson writes under the
 * keys pan and psn.
 */
package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

public class CardData4 {

    @SerializedName("pan")
    @FieldSerialization
    private final String primaryAccountNumber;

    @SerializedName("psn")
    @FieldSerialization
    private final String panSequenceNumber;

    public CardData4(String pan, String psnIn) {
        primaryAccountNumber = pan;
        panSequenceNumber = psnIn;
    }
}
