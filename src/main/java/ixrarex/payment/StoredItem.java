package ixrarex.payment;

/**
 * An item of the server's answer as the app keeps it (ItemConverterFactory): its id and name.
 */
public class StoredItem {
    public final String id;
    public final String name;

    public StoredItem(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
