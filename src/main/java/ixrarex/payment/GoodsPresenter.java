package ixrarex.payment;

/**
 * Presents the goods list of a screen. While goods are loading (started and not yet finished),
 * adding goods and opening an item are refused by the callers (AddGoodsRunnable,
 * LoadGoodsRunnable), which show a toast instead.
 */
public abstract class GoodsPresenter {

    /** The goods load has started. */
    public boolean loading;

    /** The goods load has finished. */
    public boolean loaded;

    /** Adds the given goods on the screen of the given context. */
    public abstract void addGoods(DeviceState goods, ScreenContext context);

    /** Opens the given goods item on the screen of the given activity. */
    public abstract void openItem(DeviceState item, ActivityContext context);
}
