/*
 * Builds RouteSettings from a RouteBundle's items, primary and enabled values, and throws
 * ClassCastException for any other source type.
 */
package ixrarex.payment;

public class ConfigConverter extends NullSafeConverter {

    @Override
    public Object convert(Object source) {
        RouteBundle bundle = (RouteBundle) source;
        return new RouteSettings(bundle.items, bundle.primary, bundle.enabled);
    }
}
