package ixrarex.payment;

/**
 * Fills a screen's inflated view from its item.
 */
public interface PrinterController extends ScreenMetadata<ListItem> {
    void bind(LayoutFragment view, ListItem item);
}
