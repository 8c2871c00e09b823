package ixrarex.payment;

import java.util.List;

/**
 * The card flow's callbacks that reach its screen's activity side; PresenterEventRouter forwards
 * them to the flow controller.
 */
public interface ActivityCallback {

    void onStopRequested();

    /** The loyalty host's bonuses for the card, for the user to pick from. */
    void onGetGoBonus(GoBonusResponse response);

    void onResetRequested();

    void onRestartRequested();

    void updateList(List items);

    void onUiRefreshRequested();

    void onCancelRequested();
}
