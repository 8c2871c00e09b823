package ixrarex.payment;

/**
 * Accepts a CA public key a reader can load: a 5-byte RID, a 1-byte index and a hex modulus and
 * exponent.
 */
public class PublicKeyValidator implements Predicate<PublicKeyEntry> {
    @Override
    public boolean test(PublicKeyEntry key) {
        return key != null
                && key.rid != null && key.rid.matches("[0-9A-Fa-f]{10}")
                && key.index != null && key.index.matches("[0-9A-Fa-f]{2}")
                && key.modulus != null && key.modulus.matches("([0-9A-Fa-f]{2})+")
                && key.exponent != null && key.exponent.matches("([0-9A-Fa-f]{2})+");
    }
}
