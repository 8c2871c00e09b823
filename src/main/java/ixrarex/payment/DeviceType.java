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
    PHONE

}
