package ixrarex.payment;

/**
 * A feature of a remote service, named with the version that is needed.
 */
public final class RequiredFeature {
    public final String name;
    public final long version;

    public RequiredFeature(String name, long version) {
        this.name = name;
        this.version = version;
    }

    @Override
    public String toString() {
        return name + ", " + version;
    }
}
