package ixrarex.payment;

/**
 * How far the reader got with a card transaction when it reported it: whether the first Generate
 * AC and the offline part completed, and the CVM the card's outcome asked for.
 */
public class CardReaderProcessState {

    public boolean firstGenerateAcCompleted;

    public boolean offlineTransactionCompleted;

    public CvmType2 outcomeCvm;

    @Override
    public String toString() {
        return "CardReaderProcessState{firstGenerateAcCompleted=" + firstGenerateAcCompleted
                + ", offlineTransactionCompleted=" + offlineTransactionCompleted
                + ", outcomeCvm=" + outcomeCvm + "}";
    }
}
