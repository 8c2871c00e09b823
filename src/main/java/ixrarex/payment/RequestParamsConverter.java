package ixrarex.payment;

/**
 * The kind of a returned tag value, as the service names it, to the TlvDataStore.Kind of that
 * name; a name the app has no kind for gives null.
 */
public class RequestParamsConverter extends NullSafeConverter2<String, TlvDataStore.Kind> {

    @Override
    public TlvDataStore.Kind convertNonNull(String name) {
        for (TlvDataStore.Kind kind : TlvDataStore.Kind.values()) {
            if (kind.name().equals(name)) {
                return kind;
            }
        }
        return null;
    }
}
