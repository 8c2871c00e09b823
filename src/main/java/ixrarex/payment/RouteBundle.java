/*
 * Holds a list of ReaderInfo entries, one primary entry and an enabled flag in final fields set by
 * the constructor.
 */
package ixrarex.payment;

import java.util.List;

public class RouteBundle {
    public final List<ReaderInfo> items;
    public final ReaderInfo primary;
    public final boolean enabled;

    public RouteBundle(List<ReaderInfo> items, ReaderInfo primary, boolean enabled) {
        this.items = items;
        this.primary = primary;
        this.enabled = enabled;
    }
}
