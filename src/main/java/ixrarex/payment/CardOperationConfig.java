/*
 * Gson model with one flag read from the key possibilityToRepeatDuringCardOperations; it stays
 * false when the key is absent.
 */
package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

public class CardOperationConfig {

    @FieldSerialization
    @SerializedName("possibilityToRepeatDuringCardOperations")
    private boolean possibilityToRepeat;

    public boolean isPossibilityToRepeat() {
        return possibilityToRepeat;
    }
}
