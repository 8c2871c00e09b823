// Stand-in for the ROAM/Ingenico RP350x/RP750x reader library (com.example.dmitry.roamlib): the host's answer handed back to the reader (TLV tag -> hex value).
package com.example.dmitry.roamlib.data.external;

import com.example.dmitry.roamlib.enums.TypeCardTransRoam;

import java.util.HashMap;
import java.util.Map;

public class PaymentData {
    private Map<String, String> tlvTags = new HashMap<>();
    private TypeCardTransRoam typeCardTransRoam;

    public void setTlvTags(Map<String, String> tlvTags) { this.tlvTags = tlvTags; }
    public void setTypeCardTransRoam(TypeCardTransRoam typeCardTransRoam) { this.typeCardTransRoam = typeCardTransRoam; }

    public Map<String, String> getTlvTags() { return tlvTags; }
}
