package ixrarex.payment;

import java.io.Serializable;
import java.util.List;

/**
 * One entry of the kernel configuration's terminal or card priority rules, as it came from the
 * server (Gson fills it); TransactionMapper turns it into the application (TransactionInfo3) the
 * reader is loaded with: its id and type, entry mode, texts, its per-currency items, its key
 * (value, check value, index) and its two four-part metas.
 */
public class RuleEntry implements Serializable {
    public String id;
    public String type;
    public EntryMode entryMode;
    public String amount;
    public String currency;
    public String date;
    public String status;
    public String terminalId;
    public String merchantId;
    public List<ItemDto> items;
    public String key;
    public String keyCheckValue;
    public String keyIndex;
    public String authCode;
    public String rrn;
    public String metaName;
    public String metaValue;
    public String metaDescription;
    public String metaExtra;
    public String secondMetaName;
    public String secondMetaValue;
    public String secondMetaDescription;
    public String secondMetaExtra;
}
