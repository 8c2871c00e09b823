package ixrarex.payment;

/**
 * The stage a print job reached when it reported back.
 */
public enum PrintStage {
    COMPLETE_PRINTING
}
