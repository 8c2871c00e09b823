/*
 * Carries card-read results as one flat object for JSON output: holder name, track data and its
 * length, TLV, the data and PIN key serial numbers, PIN data and the entry method. The
 * SerializedName values are the JSON keys Gson writes and reads.
 */
package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

@ClassLabel
public class CardDataPayload implements NamedContract {

    @FieldSerialization
    @SerializedName("ScreenHolderName")
    public String screenHolderName = null;

    @FieldSerialization
    @SerializedName("TrackData")
    public String trackData;

    @FieldSerialization
    @SerializedName("TrackLen")
    public Integer trackLength;

    @FieldSerialization
    @SerializedName("TLV")
    public String tlv;

    @FieldSerialization
    @SerializedName("KSN")
    public String ksn;

    @FieldSerialization
    @SerializedName("PinData")
    public String pinData;

    /**
     * Private, unlike its siblings, yet Gson reads fields by reflection, so it is still serialized
     * under CardMethod; with no setter here, only the constructor assigns it.
     */
    @FieldSerialization
    @SerializedName("CardMethod")
    private String cardMethod;

    @FieldSerialization
    @SerializedName("PinKSN")
    public String pinKsn;

    public CardDataPayload(String holderName, String trackData, Integer trackLength, String tlv, String ksn, String pinData, String cardMethod, String pinKsn) {
        this.screenHolderName = holderName;
        this.trackData = trackData;
        this.trackLength = trackLength;
        this.tlv = tlv;
        this.ksn = ksn;
        this.pinData = pinData;
        this.cardMethod = cardMethod;
        this.pinKsn = pinKsn;
    }
}
