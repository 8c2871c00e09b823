/*
 * Paging body that Gson writes as Offset and Limit; the constructor boxes both ints, so neither
 * field is null.
 */
package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

@TypeMarker
public final class PageRequest {
    @FieldSerialization
    @SerializedName("Limit")
    private Integer limit;
    @FieldSerialization
    @SerializedName("Offset")
    private Integer offset;

    public PageRequest(int offset, int limit) {
        this.offset = offset;
        this.limit = limit;
    }
}
