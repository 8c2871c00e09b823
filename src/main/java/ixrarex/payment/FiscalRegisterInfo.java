/*
 * Holds a record of status and registration values exchanged as JSON through Gson, with each field
 * bound to a fixed key by @SerializedName. Only fsStatus and taxes have getters. The rest is
 * reached through serialization and the multi-line toString dump.
 */
package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

/**
 * The class never assigns its own fields, so they stay null unless something outside it, such as
 * Gson deserialization, sets them.
 */
public class FiscalRegisterInfo {
    @FieldSerialization
    @SerializedName("agentFlags")
    private Integer agentFlags;
    /**
     * Boolean fields like this one have three states: true, false, or null when the key was
     * absent.
     */
    @FieldSerialization
    @SerializedName("allowGames")
    private Boolean allowGames;
    @FieldSerialization
    @SerializedName("allowLotteries")
    private Boolean allowLotteries;
    @FieldSerialization
    @SerializedName("allowServices")
    private Boolean allowServices;
    @FieldSerialization
    @SerializedName("atmNumber")
    private String atmNumber;
    @FieldSerialization
    @SerializedName("automatMode")
    private Boolean automatMode;
    /**
     * cash is the only Long. The other numeric fields, including the Sum fields, are Integer and
     * cannot hold values above Integer.MAX_VALUE.
     */
    @FieldSerialization
    @SerializedName("cash")
    private Long cash;
    @FieldSerialization
    @SerializedName("cashBoxNumber")
    private Integer cashBoxNumber;
    @FieldSerialization
    @SerializedName("cashier")
    private Integer cashier;
    @FieldSerialization
    @SerializedName("cycleNumber")
    private Integer cycleNumber;
    /**
     * Kept as the raw JSON string; this class parses no dates.
     */
    @FieldSerialization
    @SerializedName("dt")
    private String dt;
    @FieldSerialization
    @SerializedName("email")
    private String email;
    @FieldSerialization
    @SerializedName("excisableGoods")
    private Boolean excisableGoods;
    @FieldSerialization
    @SerializedName("externPrinter")
    private Boolean externPrinter;
    /**
     * The odd mixed case is part of the key itself, so renaming the Java field is harmless but
     * changing the annotation string breaks the binding.
     */
    @FieldSerialization
    @SerializedName("fSfDfVersion")
    private Integer fSfDfVersion;
    @FieldSerialization
    @SerializedName("fdfVersion")
    private Integer fdfVersion;
    @FieldSerialization
    @SerializedName("flags")
    private Integer flags;
    @FieldSerialization
    @SerializedName("fnsSite")
    private String fnsSite;
    @FieldSerialization
    @SerializedName("fsNumber")
    private String fsNumber;
    /**
     * Nested FiscalStatus value, and one of only two fields with a getter.
     */
    @FieldSerialization
    @SerializedName("fsStatus")
    private FiscalStatus fsStatus;
    @FieldSerialization
    @SerializedName("internetOnly")
    private Boolean internetOnly;
    @FieldSerialization
    @SerializedName("introductions")
    private Integer introductions;
    @FieldSerialization
    @SerializedName("introductionsSum")
    private Integer introductionsSum;
    @FieldSerialization
    @SerializedName("makeBso")
    private Boolean makeBso;
    @FieldSerialization
    @SerializedName("mode")
    private Integer mode;
    @FieldSerialization
    @SerializedName("model")
    private Integer model;
    /**
     * The JSON key is all-lowercase modelstr while the field is modelStr. Gson matches keys as
     * exact strings, so this annotation is what connects them.
     */
    @FieldSerialization
    @SerializedName("modelstr")
    private String modelStr;
    @FieldSerialization
    @SerializedName("ofdInn")
    private String ofdInn;
    @FieldSerialization
    @SerializedName("ofdName")
    private String ofdName;
    @FieldSerialization
    @SerializedName("offlineMode")
    private Boolean offlineMode;
    @FieldSerialization
    @SerializedName("paymentAddress")
    private String paymentAddress;
    @FieldSerialization
    @SerializedName("paymentPlace")
    private String paymentPlace;
    @FieldSerialization
    @SerializedName("payouts")
    private Integer payouts;
    @FieldSerialization
    @SerializedName("payoutsSum")
    private Integer payoutsSum;
    @FieldSerialization
    @SerializedName("regCashierInn")
    private String regCashierInn;
    @FieldSerialization
    @SerializedName("regCashierName")
    private String regCashierName;
    /**
     * Stored as text like dt, with no conversion to a date type.
     */
    @FieldSerialization
    @SerializedName("regDate")
    private String regDate;
    @FieldSerialization
    @SerializedName("regDocNumber")
    private Integer regDocNumber;
    @FieldSerialization
    @SerializedName("regNumber")
    private String regNumber;
    @FieldSerialization
    @SerializedName("serial")
    private Integer serial;
    @FieldSerialization
    @SerializedName("shortFlags")
    private Integer shortFlags;
    @FieldSerialization
    @SerializedName("subMode")
    private Integer subMode;
    @FieldSerialization
    @SerializedName("subver")
    private Integer subver;
    @FieldSerialization
    @SerializedName("taxes")
    private Integer taxes;
    @FieldSerialization
    @SerializedName("useEncryption")
    private Boolean useEncryption;
    @FieldSerialization
    @SerializedName("userInn")
    private String userInn;
    @FieldSerialization
    @SerializedName("userName")
    private String userName;
    @FieldSerialization
    @SerializedName("ver")
    private Integer ver;

    /**
     * Returns null when the JSON had no fsStatus key.
     */
    public FiscalStatus getFsStatus() {
        return this.fsStatus;
    }

    /**
     * Returns null when the taxes key was absent, so a caller unboxing the result to int would
     * throw NullPointerException.
     */
    public Integer getTaxes() {
        return this.taxes;
    }

    /**
     * Prints every field in declaration order as name: value pairs separated by commas, three to
     * five fields per line. A null field shows as the text null.
     */
    public String toString() {
        StringBuilder newBuilder = Strings.newBuilder("agentFlags: ");
        newBuilder.append(this.agentFlags);
        newBuilder.append(", allowGames: ");
        newBuilder.append(this.allowGames);
        newBuilder.append(", allowLotteries: ");
        newBuilder.append(this.allowLotteries);
        // The line breaks only group the output for reading; the set of fields printed does not
        // depend on them.
        newBuilder.append('\n');
        newBuilder.append("allowServices: ");
        newBuilder.append(this.allowServices);
        newBuilder.append(", atmNumber: ");
        newBuilder.append(this.atmNumber);
        newBuilder.append(", automatMode: ");
        newBuilder.append(this.automatMode);
        newBuilder.append('\n');
        newBuilder.append("cash: ");
        newBuilder.append(this.cash);
        newBuilder.append(", cashBoxNumber: ");
        newBuilder.append(this.cashBoxNumber);
        newBuilder.append(", cashier: ");
        newBuilder.append(this.cashier);
        newBuilder.append(", cycleNumber: ");
        newBuilder.append(this.cycleNumber);
        newBuilder.append('\n');
        newBuilder.append("dt: ");
        newBuilder.append(this.dt);
        newBuilder.append(", email: ");
        newBuilder.append(this.email);
        newBuilder.append(", excisableGoods: ");
        newBuilder.append(this.excisableGoods);
        newBuilder.append(", externPrinter: ");
        newBuilder.append(this.externPrinter);
        newBuilder.append('\n');
        newBuilder.append("fSfDfVersion: ");
        newBuilder.append(this.fSfDfVersion);
        newBuilder.append(", fdfVersion: ");
        newBuilder.append(this.fdfVersion);
        newBuilder.append(", flags: ");
        newBuilder.append(this.flags);
        newBuilder.append(", fnsSite: ");
        newBuilder.append(this.fnsSite);
        newBuilder.append('\n');
        newBuilder.append("fsNumber: ");
        newBuilder.append(this.fsNumber);
        newBuilder.append(", fsStatus: ");
        // Appended through String.valueOf, so the text comes from FiscalStatus's own toString.
        newBuilder.append(this.fsStatus);
        newBuilder.append(", internetOnly: ");
        newBuilder.append(this.internetOnly);
        newBuilder.append(", introductions: ");
        newBuilder.append(this.introductions);
        newBuilder.append('\n');
        newBuilder.append("introductionsSum: ");
        newBuilder.append(this.introductionsSum);
        newBuilder.append(", makeBso: ");
        newBuilder.append(this.makeBso);
        newBuilder.append(", mode: ");
        newBuilder.append(this.mode);
        newBuilder.append(", model: ");
        newBuilder.append(this.model);
        newBuilder.append(", modelStr: ");
        newBuilder.append(this.modelStr);
        newBuilder.append('\n');
        newBuilder.append("ofdInn: ");
        newBuilder.append(this.ofdInn);
        newBuilder.append(", ofdName: ");
        newBuilder.append(this.ofdName);
        newBuilder.append(", offlineMode: ");
        newBuilder.append(this.offlineMode);
        newBuilder.append(", paymentAddress: ");
        newBuilder.append(this.paymentAddress);
        newBuilder.append('\n');
        newBuilder.append("paymentPlace: ");
        newBuilder.append(this.paymentPlace);
        newBuilder.append(", payouts: ");
        newBuilder.append(this.payouts);
        newBuilder.append(", payoutsSum: ");
        newBuilder.append(this.payoutsSum);
        newBuilder.append('\n');
        newBuilder.append("regCashierInn: ");
        newBuilder.append(this.regCashierInn);
        newBuilder.append(", regCashierName: ");
        newBuilder.append(this.regCashierName);
        newBuilder.append(", regDate: ");
        newBuilder.append(this.regDate);
        newBuilder.append('\n');
        newBuilder.append("regDocNumber: ");
        newBuilder.append(this.regDocNumber);
        newBuilder.append(", regNumber: ");
        newBuilder.append(this.regNumber);
        newBuilder.append(", serial: ");
        newBuilder.append(this.serial);
        newBuilder.append('\n');
        newBuilder.append("shortFlags: ");
        newBuilder.append(this.shortFlags);
        newBuilder.append(", subMode: ");
        newBuilder.append(this.subMode);
        newBuilder.append(", subver: ");
        newBuilder.append(this.subver);
        newBuilder.append(", taxes: ");
        newBuilder.append(this.taxes);
        newBuilder.append('\n');
        newBuilder.append("useEncryption: ");
        newBuilder.append(this.useEncryption);
        newBuilder.append(", userInn: ");
        newBuilder.append(this.userInn);
        newBuilder.append(", userName: ");
        newBuilder.append(this.userName);
        // No newline follows the last field, unlike the earlier groups.
        newBuilder.append(", ver: ");
        newBuilder.append(this.ver);
        return newBuilder.toString();
    }
}
