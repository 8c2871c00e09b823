// Stand-in for the ROAM/Ingenico RP350x/RP750x reader library (com.example.dmitry.roamlib): a PIN request for a magnetic-stripe card.
package com.example.dmitry.roamlib.data.external;

public class PinCodeMagneticData {
    private String pan;
    private String amount;

    public void setPan(String pan) { this.pan = pan; }
    public void setAmount(String amount) { this.amount = amount; }

}
