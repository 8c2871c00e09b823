package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

/**
 * Asks the processing server for one page of the merchant's terminal users; the answer is a
 * UsersResponse.
 */
@RequestPath("json/ListUsers")
public class ListUsersRequest extends BaseMessage {

    @FieldSerialization
    @SerializedName("MerchantId")
    public final long merchantId;

    @FieldSerialization
    @SerializedName("Offset")
    public final int offset;

    @FieldSerialization
    @SerializedName("Limit")
    public final int limit;

    public ListUsersRequest(long merchantId, int offset, int limit) {
        this.merchantId = merchantId;
        this.offset = offset;
        this.limit = limit;
    }
}
