/*
 * Two-valued outcome, SUCCESS or FAIL, with no extra data.
 */
package ixrarex.payment;

public enum ResultCode2 {
    SUCCESS,
    FAIL
}
