// Stand-in for the Spire Bluetooth PIN pad library (ru.fenvavo.util.spirelib): the terminal's completion of a chip transaction.
package ru.fenvavo.util.spirelib.api.dto;

import ru.fenvavo.util.spirelib.data.enums.SpireResponseValue;

public class CompleteTransactionData {
    public final int responseCode;
    private SpireResponseValue responseValue;

    public CompleteTransactionData(int responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseValue(SpireResponseValue responseValue) {
        this.responseValue = responseValue;
    }

    public SpireResponseValue getResponseValue() {
        return responseValue;
    }
}
