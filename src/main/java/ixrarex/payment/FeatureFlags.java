package ixrarex.payment;

public class FeatureFlags {

    /**
     * Global debug switch. It is false until some code sets it.
     */
    public static boolean debugEnabled;

}
