/*
 * Carries one order as it is written into an order list request's JSON. Each field is marked
 * FieldSerialization and written under its SerializedName key. All values are set once through the
 * constructor, and no getters or setters are shown.
 */
package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

/**
 * One order of an order list request. Entry modes go as their numeric codes; null fields are
 * left out of the JSON.
 */
public class OrderItem {

    /**
     * Id and the three other Integer fields may be null. Amount, completionLastDate and
     * completionPeriod are primitives, so they always carry a value, 0 when none is given.
     */
    @FieldSerialization
    @SerializedName("Id")
    private Integer id;

    @FieldSerialization
    @SerializedName("Amount")
    private int amount;

    @FieldSerialization
    @SerializedName("NewEquipCode")
    private String newEquipCode;

    @FieldSerialization
    @SerializedName("NewEquipAdditional")
    private String newEquipAdditional;

    @FieldSerialization
    @SerializedName("CompletionLastDate")
    private long completionLastDate;

    @FieldSerialization
    @SerializedName("CompletionPeriod")
    private long completionPeriod;

    /**
     * ManualInput and OriginalRefNum hold entry modes as Integer codes, not as enum values.
     */
    @FieldSerialization
    @SerializedName("ManualInput")
    private Integer manualInput;

    @FieldSerialization
    @SerializedName("Currency")
    private Integer currency;

    @FieldSerialization
    @SerializedName("OriginalRefNum")
    private Integer originalRefNum;

    public OrderItem(Integer id, int amount, String newEquipCode, String newEquipAdditional, long completionLastDate,
                     long completionPeriod, Integer manualInput, Integer currency, Integer originalRefNum) {
        this.id = id;
        this.amount = amount;
        this.newEquipCode = newEquipCode;
        this.newEquipAdditional = newEquipAdditional;
        this.completionLastDate = completionLastDate;
        this.completionPeriod = completionPeriod;
        this.manualInput = manualInput;
        this.currency = currency;
        this.originalRefNum = originalRefNum;
    }
}
