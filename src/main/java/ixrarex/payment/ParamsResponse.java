/*
 * Gson-mapped session response whose "Params" JSON field is exposed as a ParamListResponse.
 */
package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

public class ParamsResponse extends SessionBase {

    @FieldSerialization
    @SerializedName("Params")
    private ParamListResponse params;

    public ParamListResponse getParams() {
        return params;
    }

}
