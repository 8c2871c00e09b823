package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

/**
 * The selection an operations request sends as its "Filter" (KernelAdapter.createPayload): the
 * page (offset and size), the business days, and the filter's search fields (each null when not
 * set).
 */
public class OperationsFilter extends ReaderOptions {

    @FieldSerialization
    @SerializedName("Offset")
    public final int offset;

    @FieldSerialization
    @SerializedName("Limit")
    public final int limit;

    @FieldSerialization
    @SerializedName("DayType")
    public final DayType dayType;

    @FieldSerialization
    @SerializedName("Query")
    public final String query;

    @FieldSerialization
    @SerializedName("DateFrom")
    public final String dateFrom;

    @FieldSerialization
    @SerializedName("DateTo")
    public final String dateTo;

    @FieldSerialization
    @SerializedName("CardNumber")
    public final String cardNumber;

    @FieldSerialization
    @SerializedName("RRN")
    public final String rrn;

    @FieldSerialization
    @SerializedName("TerminalId")
    public final String terminalId;

    public OperationsFilter(BuiltConfig config) {
        this.offset = config.count;
        this.limit = config.limit;
        this.dayType = config.options;
        FilterData filter = config.format;
        this.query = filter != null ? filter.query : null;
        this.dateFrom = filter != null ? filter.dateFrom : null;
        this.dateTo = filter != null ? filter.dateTo : null;
        this.cardNumber = filter != null ? filter.cardNumber : null;
        this.rrn = filter != null ? filter.rrn : null;
        this.terminalId = filter != null ? filter.terminalId : null;
    }
}
