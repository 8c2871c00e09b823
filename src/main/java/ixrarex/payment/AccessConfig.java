package ixrarex.payment;

import java.io.Serializable;

/**
 * The access part of an operation's saved access configuration (GetOperationAccess): the
 * terminal and merchant the operation runs for, its access id and how its receipt is printed.
 * Filled by Gson; unset values stay null.
 */
public class AccessConfig implements Serializable {
    @FieldSerialization
    public String terminalId;
    @FieldSerialization
    public String merchantId;
    @FieldSerialization
    public MerchantInfo merchant;
    @FieldSerialization
    public String accessId;
    @FieldSerialization
    public PrintSettings printSettings;
    @FieldSerialization
    public ReceiptSettings receiptSettings;
}
