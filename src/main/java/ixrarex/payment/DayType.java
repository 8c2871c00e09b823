package ixrarex.payment;

/**
 * Which business days an operations request covers.
 */
public enum DayType {
    ALL,
    CURRENT_OPERATION_DAY
}
