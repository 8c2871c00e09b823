// Stand-in for the Mastercard terminal SDK (com.mastercard.terminalsdk): its entry point, one per process.
package com.mastercard.terminalsdk;

public class TerminalSdk {
    private static TerminalSdk instance;

    private final SdkConfiguration configuration = new SdkConfiguration();

    public static synchronized TerminalSdk getInstance() {
        if (instance == null) {
            instance = new TerminalSdk();
        }
        return instance;
    }

    public ConfigurationInterface getConfiguration() {
        return configuration;
    }
}
