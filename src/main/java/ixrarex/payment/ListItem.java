package ixrarex.payment;

/**
 * One item shown in a list screen; it names the layout its view is inflated from.
 */
public abstract class ListItem implements ScreenModel {
    public abstract int getLayoutId();
}
