// Stand-in for the ROAM/Ingenico RP350x/RP750x reader library (com.example.dmitry.roamlib): terminal action codes (default, denial, online) as hex.
package com.example.dmitry.roamlib.data.external;

public class TacsData {
    public String tacDefault;
    public String tacDenial;
    public String tacOnline;

    public TacsData(String tacDefault, String tacDenial, String tacOnline) {
        this.tacDefault = tacDefault;
        this.tacDenial = tacDenial;
        this.tacOnline = tacOnline;
    }
}
