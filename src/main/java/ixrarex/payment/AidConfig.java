/*
 * Immutable set of settings for one application identifier, written to JSON under the keys in each
 * SerializedName, such as "minlen" for minLength and "asi" for appSelectionIndicator. The
 * constructor sets every field once, and the class declares no getters.
 */
package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

public class AidConfig {

    @FieldSerialization
    @SerializedName("aid")
    private final String aid;

    @FieldSerialization
    @SerializedName("minlen")
    private final int minLength;

    @FieldSerialization
    @SerializedName("product")
    private final String product;

    @FieldSerialization
    @SerializedName("asi")
    private final boolean appSelectionIndicator;

    @FieldSerialization
    @SerializedName("kernelID")
    private final String kernelId;

    @FieldSerialization
    @SerializedName("data")
    private final String[] data;

    public AidConfig(String aid, int minLength, String product, boolean appSelectionIndicator, String kernelId, String[] data) {
        this.aid = aid;
        this.minLength = minLength;
        this.product = product;
        this.appSelectionIndicator = appSelectionIndicator;
        this.kernelId = kernelId;
        // Only the array reference is stored, so later changes the caller makes to its array also
        // show here.
        this.data = data;
    }
}
