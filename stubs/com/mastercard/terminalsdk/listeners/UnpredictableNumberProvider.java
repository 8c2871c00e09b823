// Stand-in for the Mastercard terminal SDK (com.mastercard.terminalsdk): source of the unpredictable number (tag 9F37).
package com.mastercard.terminalsdk.listeners;

public interface UnpredictableNumberProvider {
    byte[] generateRandomBytes(int length);
}
