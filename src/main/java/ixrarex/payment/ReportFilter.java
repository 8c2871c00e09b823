/*
 * Builds the search filter for a transaction report from optional ranges, a scope and operation
 * types, serialised under the SerializedName names. Each null argument leaves its fields unset,
 * and user is chosen from the feature settings unless scope overrides it.
 */
package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Фильтр поиска транзакций в отчете
 */
public class ReportFilter implements NamedContract {
    @FieldSerialization
    @SerializedName(value = "DeviceID")
    private Integer deviceId;

    @FieldSerialization
    @SerializedName(value = "CardData")
    private CardDataPayload cardData;

    @FieldSerialization
    @SerializedName(value = "ExpiryDate")
    @Deprecated
    private String expiryDate;

    @FieldSerialization
    @SerializedName(value = "OperDayNum")
    private Integer operDayNum;

    @FieldSerialization
    @SerializedName(value = "TransNum")
    private Integer transNum;

    @FieldSerialization
    @SerializedName(value = "RRN")
    private String rrn;

    @FieldSerialization
    @SerializedName(value = "AmountMin")
    private String amountMin;

    @FieldSerialization
    @SerializedName(value = "AmountMax")
    private String amountMax;

    @FieldSerialization
    @SerializedName(value = "DateTimeMin")
    private String dateTimeMin;

    @FieldSerialization
    @SerializedName(value = "DateTimeMax")
    private String dateTimeMax;

    @FieldSerialization
    @SerializedName(value = "User")
    private String user;

    @FieldSerialization
    @SerializedName(value = "SN")
    private String sn;

    @FieldSerialization
    @SerializedName(value = "RTP")
    private String rtp;

    @FieldSerialization
    @SerializedName(value = "OperationTypes")
    private String[] operationTypes;

    public ReportFilter(CardDataPayload cardData, AmountRange amount,
                        DateRange dates, TransNumRange transNums,
                        SelectionScope scope, ArrayList<String> operationTypes,
                        String expiryDate, ModuleRegistry registry) {
        this.cardData = cardData;
        this.expiryDate = expiryDate;

        if (transNums != null) {
            this.operDayNum = transNums.operDayNum;
            this.transNum = transNums.transNum;
            this.rrn = transNums.rrn;
        }

        if (amount != null) {
            // When amount is given, both amount.from and amount.to must be non-null, and their
            // toString text is sent as is.
            this.amountMin = amount.from.toString();
            this.amountMax = amount.to.toString();
        }

        if (dates != null) {
            // Each date gets the start or end of its day: a from value D becomes "D 00:00:00" and
            // a to value D becomes "D 23:59:59", so both end days are covered in full; a null end
            // stays null.
            this.dateTimeMin = dates.from == null ? null : Strings.concat(dates.from, " 00:00:00");
            this.dateTimeMax = dates.to == null ? null : Strings.concat(dates.to, " 23:59:59");
        }

        // При разрешённой отмене с другого ридера ищем по всем пользователям, иначе по текущему ридеру
        if (registry.features.isEnabled(TransactionType5.REVERSAL_OTHER_READER)) {
            this.user = "ALL";
        } else {
            this.user = "CURRENT";

            // The serial number is sent for the current reader, and rtp is added only when the
            // reader has one, as its code.
            this.sn = registry.reader.getSerialNumber();

            if (registry.reader.getRtp() != null) {
                this.rtp = registry.reader.getRtp().code;
            }
        }

        // Если SelectionScope присутствует, он затрет значение this.user
        if (scope != null) {
            this.user = scope.label;
        }

        // Добавляет список выбранных операций
        if (operationTypes != null && operationTypes.size() > 0) {
            this.operationTypes = operationTypes.toArray(new String[0]);
        }
    }
}
