package ixrarex.payment;

import java.io.Serializable;

/**
 * The access part of an operation's saved access configuration (GetOperationAccess): the
 * terminal and merchant the operation runs for, its access id and how its receipt is printed.
 * Filled by Gson; unset values stay null.
 */
public class AccessConfig implements Serializable {
    public String terminalId;
    public String merchantId;
    public MerchantInfo merchant;
    public String accessId;
    public PrintSettings printSettings;
    public ReceiptSettings receiptSettings;
}
