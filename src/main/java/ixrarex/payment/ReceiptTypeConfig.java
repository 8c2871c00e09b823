package ixrarex.payment;

import java.util.EnumSet;
import java.util.Set;

/**
 * What the server set for one payment method: the operations (lines) it allows and its settings.
 */
public class ReceiptTypeConfig {
    public final Set<TransactionType2> lines;
    public final Settings settings;

    public ReceiptTypeConfig(Set<TransactionType2> lines, Settings settings) {
        this.lines = lines;
        this.settings = settings;
    }

    /** A payment method the server said nothing about: no operations, no key initialization. */
    public static ReceiptTypeConfig empty() {
        return new ReceiptTypeConfig(EnumSet.noneOf(TransactionType2.class), new Settings(false));
    }

    public static class Settings {
        /** The terminal's keys can be initialized for this payment method. */
        public final boolean keysInitializationSupported;

        public Settings(boolean keysInitializationSupported) {
            this.keysInitializationSupported = keysInitializationSupported;
        }
    }
}
