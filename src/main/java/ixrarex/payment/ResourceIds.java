/*
 * Two int arrays of resource ids: LAYOUT_ATTRS has one entry and THEME_ATTRS has two.
 */
package ixrarex.payment;

public final class ResourceIds {
    public static final int[] LAYOUT_ATTRS = {2130968882};
    public static final int[] THEME_ATTRS = {2130968768, 2130969116};
}
