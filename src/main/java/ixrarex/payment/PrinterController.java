package ixrarex.payment;

/**
 * Fills a screen's inflated view from its item.
 */
public interface PrinterController {
    void bind(LayoutFragment view, ListItem item);
}
