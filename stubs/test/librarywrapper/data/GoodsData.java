// Stand-in for the Shtrih fiscal printer wrapper (test.librarywrapper): one receipt line.
package test.librarywrapper.data;

public class GoodsData {
    /** Unit price in roubles. */
    public final double price;
    public final String name;
    public final int quantity;

    public GoodsData(double price, String name, int quantity) {
        this.price = price;
        this.name = name;
        this.quantity = quantity;
    }
}
