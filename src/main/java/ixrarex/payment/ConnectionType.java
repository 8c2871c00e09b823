/*
 * Enumerates three connection kinds: Bluetooth, audio and NFC.
 */
package ixrarex.payment;

public enum ConnectionType {
    BLUETOOTH,
    AUDIO,
    NFC
}
