package ixrarex.payment;

/**
 * A configuration flag of the measurement service: its value as the flag provider of its builder
 * holds it, or its default when the provider holds none (or there is no provider on the device).
 */
public final class Flag<T> {

    public final FlagBuilder source;
    public final String name;
    public final T defaultValue;

    public Flag(FlagBuilder source, String name, T defaultValue) {
        this.source = source;
        this.name = name;
        this.defaultValue = defaultValue;
    }

    @SuppressWarnings("unchecked")
    public T get() {
        String raw = source.read(name);
        if (raw == null) {
            return defaultValue;
        }
        if (defaultValue instanceof Boolean) {
            // Stored values are "true"/"false" or "1"/"0".
            return (T) Boolean.valueOf("true".equalsIgnoreCase(raw) || "1".equals(raw));
        }
        if (defaultValue instanceof Long) {
            try {
                return (T) Long.valueOf(raw);
            } catch (NumberFormatException e) {
                return defaultValue;
            }
        }
        return (T) raw;
    }
}
