package ixrarex.payment;

/**
 * Fills a screen's layout from its model.
 */
public interface PanelBinder {

    void bind(LayoutFragment fragment, BonusScreenModel vm);
}
