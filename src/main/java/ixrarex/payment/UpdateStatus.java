package ixrarex.payment;

// Contains status codes to define of is update required, is reboot required or up to date.
public enum UpdateStatus {
    UNKNOWN("UNKNOWN"), // undefined state
    UPDATE_REQUIRED("UPDATE_REQUIRED"),
    REBOOT_REQUIRED("REBOOT_REQUIRED"),
    UP_TO_DATE("UP_TO_DATE");

    /**
     * For every constant, code equals the constant's own name.
     */
    public String code;

    UpdateStatus(String code) {
        this.code = code;
    }
}
