/*
 * Names five device properties: brand, model, product, manufacturer and device.
 */
package ixrarex.payment;

public enum DeviceInfoField {
    BRAND,
    MODEL,
    PRODUCT,
    MANUFACTURER,
    DEVICE
}
