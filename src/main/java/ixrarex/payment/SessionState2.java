package ixrarex.payment;

import java.security.Key;

public class   SessionState2
{
    public SessionHost host;
    /**
     * volatile: a write to active from one thread is visible to other threads.
     */
    public volatile boolean active;
    public SessionChannel channel;
    public Key secretKey;
    public SessionCrypto crypto;
    public SessionTerminal terminal;
    public SessionReader reader;
    public Long timestamp;
    public SessionStore store;
    public boolean connected;
    /** The card's scheme, whose brand manager runs the card session. */
    public CardScheme3 scheme;
    /** The card's tags, decrypted with secretKey (TlvMapCallable). */
    public TlvDataHolder cardReader;
    /** The session's listener; the PIN request carries its last response. */
    public SessionResponseListener listener;
    /** Set once the kernel has told the cardholder to see the phone (SEE_PHONE). */
    public volatile boolean mobileInstructionShown;
    /** The amount and currency of the card read under way (NfcReadTask sets them from its ReadCardDto). */
    public long amount;
    public CurrencyCode3 currencyCode;
    /** The receipt variant of the card read under way (PaymentTransactionController sets it from its ReadCardDto). */
    public TransactionType4 printer;
    /** The cardholder verification the card session ended with; ONLINE_PIN asks the PIN online. */
    public CvmResult cvmType;
}
