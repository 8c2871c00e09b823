/*
 * Holds the offset and limit for a paged request; Gson serializes each field under its own name,
 * and either one is null when absent.
 */
package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

public class PagingParams {

    @FieldSerialization
    @SerializedName("offset")
    private Integer offset;

    @FieldSerialization
    @SerializedName("limit")
    private Integer limit;

    public Integer getLimit() {
        return limit;
    }

    public Integer getOffset() {
        return offset;
    }
}
