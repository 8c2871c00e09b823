/*
 * Gson-mapped response that adds several fields to SessionBase, each under its JSON name: bin
 * ranges, bonus time ranges, reader info, a minimum bonus amount, an operation, the phone IMEI and
 * MAC data. Reader, ranges, MAC data and minimum bonus have getters; operation and phoneImei have
 * none here. A field missing from the JSON stays null, including minBonusAmount, because it is a
 * boxed Long.
 */
package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseConfig extends SessionBase {
    @FieldSerialization
    @SerializedName("BinRanges")
    private List<BinRange> binRanges;
    @FieldSerialization
    @SerializedName("BonusRanges")
    private List<TimeRange> bonusRanges;
    @FieldSerialization
    @SerializedName("Reader")
    private ReaderInfo reader;
    @FieldSerialization
    @SerializedName("MinBonusAmount")
    private Long minBonusAmount;

    public ReaderInfo getReader() {
        return reader;
    }

    public List<BinRange> getBinRanges() {
        return binRanges;
    }

    public List<TimeRange> getBonusRanges() {
        return bonusRanges;
    }

    public InvoiceData getMacData() {
        return macData;
    }

    public Long getMinBonusAmount() {
        return minBonusAmount;
    }

    @FieldSerialization
    @SerializedName("Operation")
    private String operation;

    @FieldSerialization
    @SerializedName("PhoneIMEI")
    private String phoneImei;

    @FieldSerialization
    @SerializedName("MacData")
    private InvoiceData macData;

}
