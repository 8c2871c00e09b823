package ixrarex.payment;

/**
 * Fills a screen's layout from its model.
 */
public interface PanelBinder extends ScreenMetadata<BonusScreenModel> {

    @Override
    void bind(LayoutFragment fragment, BonusScreenModel vm);
}
