package ixrarex.payment;

/**
 * The stage a print job reached when it reported back. A fiscal step's result (ResultEvent) is
 * tagged SERVER_COMPLETE_PRINTING, which TransactionResultHandler hands to the printer view as a
 * result; a printer's completion (PrinterCallback.completePrinting, a registration run's end) is
 * COMPLETE_PRINTING, which the view hears as a success.
 */
public enum PrintStage {
    SERVER_COMPLETE_PRINTING(8),
    COMPLETE_PRINTING(4);

    /**
     * The case TransactionResultHandler's switches give this stage. They number their stages as
     * javac's switch maps do (1, 2, ... in the order of the cases), not by ordinal: 4 is the view's
     * success, 8 the fiscal server's answer given the printer information stored before.
     */
    public final int switchIndex;

    PrintStage(int switchIndex) {
        this.switchIndex = switchIndex;
    }
}
