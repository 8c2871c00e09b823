/*
 * Enumerates keypad input actions, including error and unknown cases.
 */
package ixrarex.payment;

public enum KeypadAction {
    ENTER,
    ENTER_NULL,
    DELETE,
    CHANGE_PART_AMOUNT,
    ERROR_ENTER,
    UNKNOWN
}
