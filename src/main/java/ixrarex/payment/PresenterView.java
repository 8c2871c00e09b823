package ixrarex.payment;

/**
 * One view contract that combines every screen-facing interface.
 */
public interface PresenterView
        extends ProgressView,
        ItemListView,
        ScreenView,
        PrinterContract,
        ErrorView,
        CardView,
        ActionCallback2,
        ResultView {

    void setPresenter(PresenterContract presenter);

    void refresh();
}
