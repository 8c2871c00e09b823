package ixrarex.payment;

import java.util.List;

/**
 * The terminal a payment request comes from: its serial and reader numbers, RTP, firmware version
 * and the terminal ids it may use.
 */
public class TerminalInformation {
    public String serialNumber;
    public String rtp;
    public String readerNumber;
    public String fwVersion;
    public List<String> availableTerminalIds;
}
