// Stand-in for the ROAM/Ingenico RP350x/RP750x reader library (com.example.dmitry.roamlib): contactless limits sent with a read (amounts as 12 decimal digits).
package com.example.dmitry.roamlib.data.external;

public class LimitData {
    public String floorLimit;
    public String cvmRequiredLimit;
    public String transactionLimit;

    public LimitData(String floorLimit, String cvmRequiredLimit, String transactionLimit) {
        this.floorLimit = floorLimit;
        this.cvmRequiredLimit = cvmRequiredLimit;
        this.transactionLimit = transactionLimit;
    }
}
