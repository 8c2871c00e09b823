/*
 * Response body carrying one integer that Gson reads from the JSON field CodeLifetime.
 */
package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

public class CodeLifetimeResponse extends BaseResponse {

    @FieldSerialization
    @SerializedName("CodeLifetime")
    private Integer codeLifetime;

    /**
     * Returns null if the field was never set.
     */
    public Integer getCodeLifetime() {
        return codeLifetime;
    }
}
