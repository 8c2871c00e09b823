/*
 * Holds a result object serialized under the key "result" and answers isSuccess by asking that
 * object.
 */
package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

public class ResultResponse implements Payload {
    @FieldSerialization
    @SerializedName("result")
    private final ResultData2 result;

    public ResultResponse(ResultData2 result) {
        this.result = result;
    }

    public boolean isSuccess() {
        return this.result.isSuccess();
    }
}
