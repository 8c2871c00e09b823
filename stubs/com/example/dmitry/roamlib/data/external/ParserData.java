// Stand-in for the ROAM/Ingenico RP350x/RP750x reader library (com.example.dmitry.roamlib): the terminal's data for the reader's EMV processing of a contact card.
package com.example.dmitry.roamlib.data.external;

import com.example.dmitry.roamlib.enums.TypeCardTransRoam;

public class ParserData {
    private String terminalCapabilities;
    private String t9f1d;
    private boolean pinByPass;
    private LimitData limit;
    private TacsData tacsData;
    private TypeCardTransRoam typeCardTransRoam;

    public void setTerminalCapabilities(String terminalCapabilities) { this.terminalCapabilities = terminalCapabilities; }
    /** Terminal risk management data, EMV tag 9F1D. */
    public void setT9f1d(String t9f1d) { this.t9f1d = t9f1d; }
    public void setPinByPass(boolean pinByPass) { this.pinByPass = pinByPass; }
    public void setLimit(LimitData limit) { this.limit = limit; }
    public void setTacsData(TacsData tacsData) { this.tacsData = tacsData; }
    public void setTypeCardTransRoam(TypeCardTransRoam typeCardTransRoam) { this.typeCardTransRoam = typeCardTransRoam; }

    public String getTerminalCapabilities() { return terminalCapabilities; }
}
