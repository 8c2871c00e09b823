package ixrarex.payment;

/**
 * Тип устройства
 */

public enum DeviceType {

    /**
     * Смарт пос
     */
    SMART_POS,

    /**
     * Софт пос
     */
    SOFT_POS,

    /**
     * Телефон
     */
    PHONE,

    /**
     * Any other device, as sent in a message's DeviceType
     */
    OTHER;

    /** The value sent in a message's DeviceType. */
    public final String code = name();

}
