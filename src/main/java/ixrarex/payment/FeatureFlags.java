package ixrarex.payment;

public class FeatureFlags {

    /**
     * Global debug switch. It is false until some code sets it.
     */
    public static boolean debugEnabled;

    public static FeatureFlags instance;

    /** Card operations are confirmed with the host after the card approves them. */
    public boolean confirmationEnabled;
    /** The card read options: reading enabled, kernel logging, fallback to the magnetic stripe, encrypted card data. */
    public boolean enabled;
    public boolean logging;
    public boolean fallback;
    public boolean encrypted;
    /** Dynamic QR payments are offered; without it they run as QPS. */
    public boolean dynamicQrSupported;
    /** Global training mode; TransactionStepProcessor reads it with each type's own flag. */
    public boolean trainingModeEnabled;

    public static synchronized FeatureFlags getInstance() {
        if (instance == null) {
            instance = new FeatureFlags();
        }
        return instance;
    }

}
