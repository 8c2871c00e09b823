package ixrarex.payment;

import java.io.Serializable;
import java.util.List;

/**
 * The EMV kernel part of an operation's saved access configuration (GetOperationAccess): the
 * kernel's name and checks, its PIN mode and read mode, its processing items, the terminal's and
 * the card's priority rules and the CA public keys, then the screen, currency and limits the card
 * is read with and how the reader powers the card while loading it and reading its status.
 * Filled by Gson; unset values stay null.
 */
public class KernelConfig implements Serializable {
    public String name;
    public Boolean primaryCheck;
    public Boolean secondaryCheck;
    public Boolean tertiaryCheck;
    public Boolean strictMode;
    public PinMode pinMode;
    public String readMode;
    public List<ProcessingItem> processingItems;
    public List<RuleEntry> terminalRules;
    public List<RuleEntry> cardRules;
    public List<CardRecord> cardRecords;

    public String currencyCode;
    public String screenConfig;
    public String terminalData;
    public String entryMode;
    public String operationMode;
    public Long floorLimit;
    public Long cvmLimit;
    public Integer loadingPowerOn;
    public Integer loadingExtendedOn;
    public Integer loadingTimeout;
    public Integer loadingExtendedOff;
    public Integer statusPowerOn;
    public Integer statusExtendedOn;
    public Integer statusTimeout;
    public Integer statusExtendedOff;
}
