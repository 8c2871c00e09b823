// Stand-in for the Spire Bluetooth PIN pad library (ru.fenvavo.util.spirelib): which contactless kernel an application selects, from its AID (RID and PIX).
package ru.fenvavo.util.spirelib.firmware.data;

public enum ContactlessApplicationSelection {
    VISA,
    MASTERCARD,
    MAESTRO,
    AMEX,
    UNKNOWN;

    /** Maestro is Mastercard's RID with PIX 3060; the label only decides when the PIX does not. */
    public static ContactlessApplicationSelection getApplicationSelection(String aid, String label) {
        String a = aid == null ? "" : aid.toUpperCase();
        if (a.startsWith("A000000003")) {
            return VISA;
        }
        if (a.startsWith("A000000025")) {
            return AMEX;
        }
        if (a.startsWith("A000000004")) {
            if (a.startsWith("A0000000043060")) {
                return MAESTRO;
            }
            if (a.length() <= 10 && label != null && label.toUpperCase().contains("MAESTRO")) {
                return MAESTRO;
            }
            return MASTERCARD;
        }
        return UNKNOWN;
    }
}
