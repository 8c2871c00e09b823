/*
 * Enumerates the device descriptors a caller can pick, one constant per property.
 */
package ixrarex.payment;

public enum DeviceProperty {
    BRAND,
    MODEL,
    PRODUCT,
    MANUFACTURER,
    DEVICE
}
