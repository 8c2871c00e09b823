// Stand-in for the ROAM/Ingenico RP350x/RP750x reader library (com.example.dmitry.roamlib): one AID entry written to the reader.
package com.example.dmitry.roamlib.external;

public class ApplicationIdentifier {
    public final String aid;
    /** True when the AID matches only in full (no partial selection). */
    public final Boolean fullMatch;

    /** An AID whose selection mode is left unset (null). */
    public ApplicationIdentifier(String aid) {
        this(aid, null);
    }

    public ApplicationIdentifier(String aid, Boolean fullMatch) {
        this.aid = aid;
        this.fullMatch = fullMatch;
    }
}
