/*
 * Gson-mapped response that carries the per-host results read from the "CloseDayResults" JSON
 * field.
 */
package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CloseDayResponse extends TotalResponse {

    @FieldSerialization
    @SerializedName("CloseDayResults")
    private List<HostResponse2> closeDayResults;

    public List<HostResponse2> getCloseDayResults() {
        return closeDayResults;
    }

}
