package ixrarex.payment;

/**
 * The stage a print job reached when it reported back. A fiscal step's result (ResultEvent) is
 * tagged SERVER_COMPLETE_PRINTING, which TransactionResultHandler hands to the printer view as a
 * result.
 */
public enum PrintStage {
    SERVER_COMPLETE_PRINTING,
    COMPLETE_PRINTING
}
