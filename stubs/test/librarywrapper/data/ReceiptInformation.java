// Stand-in for the Shtrih fiscal printer wrapper (test.librarywrapper): who issues the receipt and where it is sent.
package test.librarywrapper.data;

public class ReceiptInformation {
    public final String cashierName;
    /** The customer's phone or e-mail for the electronic receipt, or null. */
    public final String customerContact;

    public ReceiptInformation(String cashierName, String customerContact) {
        this.cashierName = cashierName;
        this.customerContact = customerContact;
    }
}
