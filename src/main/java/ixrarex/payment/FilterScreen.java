package ixrarex.payment;

/**
 * A list screen whose filter button shows whether a filter is set.
 */
public interface FilterScreen {
    void setFilterHighlight(boolean enabled);
}
