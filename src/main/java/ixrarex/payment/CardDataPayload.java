package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

/**
 * Gson writes the SerializedName keys, so renaming Java fields leaves the JSON unchanged. Changing
 * the annotation strings changes the wire format.
 */
@PayloadMarker
public class CardDataPayload implements NamedContract {

    @Exposed
    @SerializedName("ScreenHolderName")
    public String screenHolderName = null;

    @Exposed
    @SerializedName("TrackData")
    public String trackData;

    /**
     * Integer rather than int, so an absent length stays null. Gson omits null fields by default.
     */
    @Exposed
    @SerializedName("TrackLen")
    public Integer trackLength;

    @Exposed
    @SerializedName("TLV")
    public String tlv;

    @Exposed
    @SerializedName("KSN")
    public String ksn;

    @Exposed
    @SerializedName("PinData")
    public String pinData;

    @Exposed
    @SerializedName("CardMethod")
    private String cardMethod;

    @Exposed
    @SerializedName("PinKSN")
    public String pinKsn;

    public CardDataPayload(String holderName, String trackData, Integer trackLength, String tlv, String ksn, String pinData, String cardMethod, String pinKsn) {
        this.trackData = trackData;
        this.trackLength = trackLength;
        this.tlv = tlv;
        this.ksn = ksn;
        this.pinData = pinData;
        this.cardMethod = cardMethod;
        this.pinKsn = pinKsn;
    }
}
