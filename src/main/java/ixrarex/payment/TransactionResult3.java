/*
 * Holds a result description read from the JSON field resultDescription. Gson fills the private
 * field, and only a getter is exposed.
 */
package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

public class TransactionResult3 {
    @SerializedName(value = "resultDescription")
    @FieldSerialization
    private String resultDescription;

    public String getResultDescription() {
        return resultDescription;
    }
}
