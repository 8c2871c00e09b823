package ixrarex.payment;

/**
 * Describes a received terminal key for the key-load log line (KeyLoadCallback2): its text form.
 */
public final class KeyDescriptionMapper implements Mapper<Object, String> {
    public static final KeyDescriptionMapper INSTANCE = new KeyDescriptionMapper();

    @Override
    public String map(Object key) {
        return String.valueOf(key);
    }
}
