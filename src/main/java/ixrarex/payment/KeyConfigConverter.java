package ixrarex.payment;

/**
 * Copies the card read's encryption keys (KeyFormat) into the reader's KeyConfig, part for part.
 */
public class KeyConfigConverter extends NullSafeConverter {
    @Override
    public Object convert(Object source) {
        KeyFormat keys = (KeyFormat) source;
        KeyConfig config = new KeyConfig();
        config.keyPart1 = keys.keyPart1;
        config.keyPart2 = keys.keyPart2;
        config.keyPart3 = keys.keyPart3;
        return config;
    }
}
