package ixrarex.payment;

/**
 * The periods the operations filter offers: today, yesterday, or a range the user chooses.
 */
public enum DateOption {
    TODAY,
    YESTERDAY,
    CHOOSE
}
