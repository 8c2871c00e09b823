/*
 * Each requestTransactions call starts the crash-report operation on the session's core client and
 * subscribes a fresh OperationCallback, which gets the activity plus one handler for success and
 * one for errors, both bound to the same CrashView.
 */
package ixrarex.payment;

import app.ixrarex.payment.CrashPresenter;
import app.ixrarex.payment.CrashView;

import java.util.Objects;

/**
 * Sends the logs through the core's send-logs operation (NavigationRouter.reportCrash). The
 * results go back to the presenter.
 */
public class TransactionRequester implements CrashPresenter {
    public final ActivityContext activity;
    public final CrashView presenter;
    public final boolean autoRequest;

    public TransactionRequester(ActivityContext activity, CrashView presenter, boolean autoRequest) {
        this.activity = activity;
        this.presenter = presenter;
        this.autoRequest = autoRequest;
    }

    @Override
    public final void requestTransactions() {
        ConfigProvider5 queue = this.activity.getSessionApp().coreClient.reportCrash();
        ActivityContext activity = this.activity;
        CrashView presenter = this.presenter;
        // A null presenter fails here with NullPointerException before anything is subscribed, so
        // neither handler is built around null.
        Objects.requireNonNull(presenter);
        TransactionSuccessHandler transactionSuccessHandler =
                new TransactionSuccessHandler(presenter);
        CrashView presenter2 = this.presenter;
        Objects.requireNonNull(presenter2);
        TransactionErrorHandler transactionErrorHandler = new TransactionErrorHandler(presenter2);
        queue.subscribe(new OperationCallback(activity, transactionSuccessHandler, transactionErrorHandler));
    }
}
