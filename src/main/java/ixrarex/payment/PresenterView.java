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
        ResultView,
        LifecycleMarker {

    void setPresenter(PresenterContract presenter);

    void refresh();

    /** The loyalty (go-bonus) host could not be reached; the bonus step was skipped. */
    void onGoBonusHostUnavailable();
}
