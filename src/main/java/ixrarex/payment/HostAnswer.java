package ixrarex.payment;

/**
 * The EMV authorisation response codes (tag 8A) the terminal itself gives a card: code is the
 * two-character code, tlvValue the same code as the hex of its ASCII bytes, as tag 8A carries
 * it. The order is fixed: AbstractRoamHandler reads ordinal 1 as an offline decline.
 */
public enum HostAnswer {
    OfflineApproved("Y1", "5931"),
    OfflineDeclined("Z1", "5A31"),
    UnableToGoOnlineApproved("Y3", "5933"),
    UnableToGoOnlineDeclined("Z3", "5A33"),
    OnlineApproved("00", "3030"),
    OnlineDeclined("05", "3035");

    public final String code;
    public final String tlvValue;

    HostAnswer(String code, String tlvValue) {
        this.code = code;
        this.tlvValue = tlvValue;
    }
}
