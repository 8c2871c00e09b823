/*
 * Maps the register answer's JSON keys onto private fields through Gson's SerializedName, with
 * FieldSerialization on each. The fields are exposed only through getters, so their values come
 * from deserialization and are never set by this class. Boxed Long and Integer fields stay null
 * when the answer omits their key.
 */
package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

/**
 * The server's answer to a payment register request: the common response fields (result code and
 * text, response and security parts), the host's transaction, the merchant (firm) it was made for,
 * bonuses, and the card data the host reports back.
 */
public class PaymentRegisterResponse extends OperationModel {

    /**
     * A nested object that stays null when the Transaction key is absent.
     */
    @FieldSerialization
    @SerializedName("Transaction")
    private TransactionResponse4 transactionResponse;

    @FieldSerialization
    @SerializedName("GeoLocation")
    private String geoLocation;

    @FieldSerialization
    @SerializedName("FirmId")
    private String firmId;

    @FieldSerialization
    @SerializedName("FirmTitle")
    private String firmTitle;

    @FieldSerialization
    @SerializedName("FirmInn")
    private String firmInn;

    @FieldSerialization
    @SerializedName("FirmPhone")
    private String firmPhone;

    @FieldSerialization
    @SerializedName("FirmWeb")
    private String firmWeb;

    @FieldSerialization
    @SerializedName("XlsTrxId")
    private String xlsTrxId;

    /**
     * The four bonus values are separate keys, and any of them may be missing and stay null. Read
     * each one with a null check rather than assuming they come as a group.
     */
    @FieldSerialization
    @SerializedName("BonusAmount")
    private Long bonusesAmount;

    @FieldSerialization
    @SerializedName("BonusAccruedAmount")
    private Long accumulatedBonusAmount;

    @FieldSerialization
    @SerializedName("BonusPreviousBalance")
    private Long bonusBalanceBefore;

    @FieldSerialization
    @SerializedName("BonusPostBalance")
    private Long bonusBalanceAfter;

    /**
     * An Integer key of its own, apart from the string XlsTrxId above; the two are not derived
     * from each other.
     */
    @FieldSerialization
    @SerializedName("TransId")
    private Integer transactionId;

    /**
     * The card fields from CardMask to EmvData are plain strings kept as sent. No parsing or
     * decoding happens here.
     */
    @FieldSerialization
    @SerializedName("CardMask")
    private String cardMask;

    @FieldSerialization
    @SerializedName("Aid")
    private String aid;

    @FieldSerialization
    @SerializedName("Scheme")
    private String scheme;

    @FieldSerialization
    @SerializedName("PinBlock")
    private String pinBlock;

    @FieldSerialization
    @SerializedName("Track2")
    private String track2;
    @FieldSerialization
    @SerializedName("CardholderName")
    private String cardholderName;
    @FieldSerialization
    @SerializedName("EmvData")
    private String emvData;

    /**
     * Each getter returns the stored reference itself, the nested transaction included, so a
     * change made through it is seen by every holder of this response.
     */
    public TransactionResponse4 getTransactionResponse() {
        return transactionResponse;
    }

    public String getGeoLocation() {
        return geoLocation;
    }

    public String getFirmId() {
        return firmId;
    }

    public String getFirmTitle() {
        return firmTitle;
    }

    public String getFirmInn() {
        return firmInn;
    }

    public String getFirmPhone() {
        return firmPhone;
    }

    public String getFirmWeb() {
        return firmWeb;
    }

    public String getXlsTrxId() {
        return xlsTrxId;
    }

    public Long getBonusesAmount() {
        return bonusesAmount;
    }

    public Long getAccumulatedBonusAmount() {
        return accumulatedBonusAmount;
    }

    public Long getBonusBalanceBefore() {
        return bonusBalanceBefore;
    }

    public Long getBonusBalanceAfter() {
        return bonusBalanceAfter;
    }

    public Integer getTransactionId() {
        return transactionId;
    }

    public String getCardMask() {
        return cardMask;
    }

    public String getAid() {
        return aid;
    }

    public String getScheme() {
        return scheme;
    }

    public String getPinBlock() {
        return pinBlock;
    }

    public String getTrack2() {
        return track2;
    }

    public String getCardholderName() {
        return cardholderName;
    }

    public String getEmvData() {
        return emvData;
    }
}
