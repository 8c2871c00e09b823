package ixrarex.payment;

/**
 * Holds the card reader of the current card flow. The reader is made by the factory the payment
 * module installs, again on each initialize.
 */
public final class ReaderProvider {

    /** Makes a reader for the configured reader model. */
    public static volatile Supplier2<CardReader> factory;
    public static volatile CardReader reader;

    private ReaderProvider() {
    }

    /**
     * Replaces the current reader with a new one from the factory.
     */
    public static synchronized void initialize() {
        if (factory == null) {
            throw new IllegalStateException("No card reader factory is installed");
        }
        reader = factory.get();
    }

    /**
     * @return the current reader, made first if there is none yet
     */
    public static synchronized CardReader getReader() {
        if (reader == null) {
            initialize();
        }
        return reader;
    }
}
