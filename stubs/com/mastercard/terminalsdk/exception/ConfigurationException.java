// Stand-in for the Mastercard terminal SDK (com.mastercard.terminalsdk): a configuration the SDK can't use.
package com.mastercard.terminalsdk.exception;

public class ConfigurationException extends LibraryCheckedException {
    public ConfigurationException(String message) {
        super(message);
    }
}
