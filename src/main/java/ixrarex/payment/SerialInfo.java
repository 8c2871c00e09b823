package ixrarex.payment;

/**
 * What a card reader reports about itself: model, vendor, type and firmware version.
 */
public class SerialInfo {
    public final String model;
    public final String vendor;
    public final String type;
    public final String firmwareVersion;

    public SerialInfo(String model, String vendor, String type, String firmwareVersion) {
        this.model = model;
        this.vendor = vendor;
        this.type = type;
        this.firmwareVersion = firmwareVersion;
    }
}
