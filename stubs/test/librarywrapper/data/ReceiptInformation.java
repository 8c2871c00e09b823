// Stand-in for the Shtrih fiscal printer wrapper (test.librarywrapper): who issues the receipt and where it is sent
// (nothing in the app builds one or reads its parts).
package test.librarywrapper.data;

public class ReceiptInformation {
}
