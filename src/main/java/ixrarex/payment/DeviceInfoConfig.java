package ixrarex.payment;

/**
 * What the app's settings say about the device that DeviceInfo describes: the kind of terminal it
 * runs as (DeviceTypeMapper gives it from the configured DeviceType).
 */
public class DeviceInfoConfig {
    public final TerminalType terminalType;

    public DeviceInfoConfig(TerminalType terminalType) {
        this.terminalType = terminalType;
    }
}
