/*
 * Immutable holder of two card-data strings that Gson serializes under the keys "generateAc" and
 * "gpo", set only through the constructor.
 */
package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

public class CardDataResponse {

    @FieldSerialization
    @SerializedName("generateAc")
    private final String generateAcCryptogram;

    @FieldSerialization
    @SerializedName("gpo")
    private final String gpoResponse;

    public CardDataResponse(String generateAcCryptogram, String gpoResponse) {
        this.generateAcCryptogram = generateAcCryptogram;
        this.gpoResponse = gpoResponse;
    }
}
