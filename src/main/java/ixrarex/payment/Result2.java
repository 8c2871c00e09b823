/*
 * Generic result type whose toString prints the label format with all three values null.
 */
package ixrarex.payment;

public class Result2<SuccessData, ErrorData> {

    @Override
    public String toString() {
        return String.format("ResultType: %s, SuccessData: %s, ErrorData: %s", null, null, null);
    }
}
