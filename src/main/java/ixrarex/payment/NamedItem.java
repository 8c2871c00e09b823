package ixrarex.payment;

/**
 * An item known by its name; ByNameComparator orders items by it.
 */
public class NamedItem {
    public final String name;

    public NamedItem(String name) {
        this.name = name;
    }
}
