package ixrarex.payment;

/**
 * One HTTP cookie, as a cookie store (ItemRepository) keeps it for a URL.
 */
public final class Cookie {
    public final String name;
    public final String value;

    public Cookie(String name, String value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public String toString() {
        return name + '=' + value;
    }
}
