package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

/**
 * The selection an operations request sends as its "Filter" (KernelAdapter.createPayload): the
 * page (offset and size, under the paging keys PageRequest names), the business days, and the
 * filter's search fields (each null when not set). No class tells the keys of the days and the
 * search fields, so those are kept here but not sent yet.
 */
public class OperationsFilter extends ReaderOptions {

    @FieldSerialization
    @SerializedName("Offset")
    public final int offset;

    @FieldSerialization
    @SerializedName("Limit")
    public final int limit;

    public final DayType dayType;

    public final String query;

    public final String dateFrom;

    public final String dateTo;

    public final String cardNumber;

    public final String rrn;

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
