package ixrarex.payment;

/**
 * What a receipt copy is printed from: the number of the document to repeat and its stub.
 */
public class ReceiptRepeatInfo {
    public final String docNumber;
    public final FiscalStubData stubData;

    public ReceiptRepeatInfo(String docNumber, FiscalStubData stubData) {
        this.docNumber = docNumber;
        this.stubData = stubData;
    }
}
