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
    @FieldSerialization
    public String name;
    @FieldSerialization
    public Boolean primaryCheck;
    @FieldSerialization
    public Boolean secondaryCheck;
    @FieldSerialization
    public Boolean tertiaryCheck;
    @FieldSerialization
    public Boolean strictMode;
    @FieldSerialization
    public PinMode pinMode;
    @FieldSerialization
    public String readMode;
    @FieldSerialization
    public List<ProcessingItem> processingItems;
    @FieldSerialization
    public List<RuleEntry> terminalRules;
    @FieldSerialization
    public List<RuleEntry> cardRules;
    @FieldSerialization
    public List<CardRecord> cardRecords;

    @FieldSerialization
    public String currencyCode;
    @FieldSerialization
    public String screenConfig;
    @FieldSerialization
    public String terminalData;
    @FieldSerialization
    public String entryMode;
    @FieldSerialization
    public String operationMode;
    @FieldSerialization
    public Long floorLimit;
    @FieldSerialization
    public Long cvmLimit;
    @FieldSerialization
    public Integer loadingPowerOn;
    @FieldSerialization
    public Integer loadingExtendedOn;
    @FieldSerialization
    public Integer loadingTimeout;
    @FieldSerialization
    public Integer loadingExtendedOff;
    @FieldSerialization
    public Integer statusPowerOn;
    @FieldSerialization
    public Integer statusExtendedOn;
    @FieldSerialization
    public Integer statusTimeout;
    @FieldSerialization
    public Integer statusExtendedOff;
}
