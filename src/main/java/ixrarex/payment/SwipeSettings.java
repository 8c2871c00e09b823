package ixrarex.payment;

import java.util.Date;

/**
 * The terminal's profile for a card operation, as the server configures it: whether the operation
 * is allowed, its code, description and label, whether it is retried by itself, whether it asks
 * for a PIN, and the server's date when the profile was read.
 */
public class SwipeSettings {
    public final boolean accessAllowed;
    public final String code;
    public final String description;
    public final String label;
    public final boolean autoRetry;
    public final boolean pinRequired;
    public final Date serverDate;
    /** Whether an external PIN pad gets the swiped amount encrypted, and whether it is entered outside the PIN pad. */
    public final boolean amountEncrypted;
    public final boolean amountExternal;
    /** Whether the reader may let the cardholder skip the PIN (DataBuilder). */
    public final boolean pinByPass;
    /** Whether the PIN pad's message is left out of the card read (PaymentTransactionController). */
    public final boolean ignorePinPadMessage;

    /**
     * Copies the builder's fields; the second argument is unused.
     */
    public SwipeSettings(Builder builder, Object unused) {
        this.accessAllowed = builder.accessAllowed;
        this.code = builder.code;
        this.description = builder.description;
        this.label = builder.label;
        this.autoRetry = builder.autoRetry;
        this.pinRequired = builder.pinRequired;
        this.serverDate = builder.serverDate;
        this.amountEncrypted = builder.amountEncrypted;
        this.amountExternal = builder.amountExternal;
        this.pinByPass = builder.pinByPass;
        this.ignorePinPadMessage = builder.ignorePinPadMessage;
    }

    public static class Builder {
        public boolean accessAllowed;
        public String code;
        public String description;
        public String label;
        public boolean autoRetry;
        public boolean pinRequired;
        public Date serverDate;
        public boolean amountEncrypted;
        public boolean amountExternal;
        public boolean pinByPass;
        public boolean ignorePinPadMessage;
    }
}
