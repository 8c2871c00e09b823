package ixrarex.payment;

/**
 * One EMV application (AID) as the terminal loads it into a card reader: its RID and key index,
 * whether it is for contact or contactless reading, the kernel's capabilities, versions, action
 * codes and extra tags, and the programme ids a limit is looked up by. Fields the configuration
 * leaves out stay null, and the reader takes its defaults for them.
 */
public class TransactionParams2 {

    public String aid;
    public String rid;
    public String index;
    public CardEntryMode2 entryMode;
    public Capabilities capabilities;
    public String additionalCapabilities;
    public String emvVersions;
    public String msdVersions;
    public ActionCodes actionCodes;
    public String additionalTags;
    public String primary;
    public String secondary;
    /** The card the application was last used with, if any. */
    public Object cardData;
    public CardInfo cardInfo;
    public PaymentDetails paymentDetails;

    /** Terminal capabilities (tag 9F33). */
    public static class Capabilities {
        public String terminalCapabilities;
    }

    /** Terminal action codes: online, default and denial. */
    public static class ActionCodes {
        public String onlineCode;
        public String defaultCode;
        public String denialCode;
    }

    public static class CardInfo {
        public String number;
    }

    /** What an operation with this application carries besides the card: order, customer, device, receipt. */
    public static class PaymentDetails {
        public String orderId;
        public String customerId;
        public String merchantDeviceId;
        public String merchantReceipt;
    }
}
