package ixrarex.payment;

import android.os.Parcelable;

/**
 * Builds the presenter that runs a card operation's flow. It travels to the flow screen as an
 * Intent extra, so it is Parcelable.
 */
public interface FlowControllerFactory extends Parcelable {

    BaseTransactionPresenter create(ActivityContext activity, NavigationRouter router, ProcessingParams params,
                                    BaseTransactionPresenter.ScreenMode screenMode, CardOperationType opsType);
}
