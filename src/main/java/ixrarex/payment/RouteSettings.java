package ixrarex.payment;

import java.util.List;

/**
 * The readers a route may use, the primary one among them and whether the route is enabled.
 */
public class RouteSettings {
    public final List<ReaderInfo> items;
    public final ReaderInfo primary;
    public final boolean enabled;

    public RouteSettings(List<ReaderInfo> items, ReaderInfo primary, boolean enabled) {
        this.items = items;
        this.primary = primary;
        this.enabled = enabled;
    }
}
