package ixrarex.payment;

/**
 * A screen model that a SimpleFragment shows: it names the layout to inflate and frees what it
 * holds when the view is destroyed.
 */
public interface LayoutProvider extends BonusScreenModel {
    int getLayoutId();

    void release();
}
