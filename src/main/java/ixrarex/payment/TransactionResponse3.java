package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

/**
 * The Trans response field is read into trans.
 */
public class TransactionResponse3 extends SessionBase {

    @FieldSerialization
    @SerializedName("Trans")
    private AppListResult trans;

    public AppListResult getTrans() {
        return trans;
    }

    /** The operations under "Trans", as the close-day handler reads them. */
    public AppListResult getResults() {
        return trans;
    }
}
