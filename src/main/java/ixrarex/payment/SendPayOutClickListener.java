/*
 * On click, starts a payout. It reads the amount from the fragment's keyboard and the currency
 * code from its session data, shows a progress dialog and prepares the core client. It then queues
 * a single payment-filter command carrying these limits on the core's command runner. A result
 * handler reports the outcome to the core's payment callback.
 */
package ixrarex.payment;

import android.view.View;

import java.util.Objects;

public final class SendPayOutClickListener implements View.OnClickListener {
    public final IntroductionPayoutFragment presenter;

    @Override
    public final void onClick(View view) {
        IntroductionPayoutFragment payoutPresenter = this.presenter;
        Objects.requireNonNull(payoutPresenter);
        PayoutCommand payoutCommand = new PayoutCommand(new ActivitySupplier(payoutPresenter), new SessionDataProvider(payoutPresenter));
        long amount = payoutPresenter.keyboardPresenter.getAmount();
        // The session's currencyCode is stored below as the limit's count.
        int count = payoutCommand.fragmentSupplier.get().currencyCode;
        payoutCommand.hostSupplier.get().showProgressDialog();
        NavigationRouter router = payoutCommand.hostSupplier.get().getSessionApp().coreClient;
        // The core must be initialized before its payment request runner is used.
        router.prepare();
        CommandRunner commandRunner = ((InterfaceManager) router.base).paymentRequest;
        ServiceConfig3.Builder builder = new ServiceConfig3.Builder();
        Limits.Builder builder1 = new Limits.Builder();
        builder1.amount = amount;
        builder1.count = count;
        builder.policy = new Limits(builder1);
        // The Limits built from amount and count become the config's policy; the second argument
        // is null.
        ServiceConfig3 serviceConfig3 = new ServiceConfig3(builder, null);
        Objects.requireNonNull(commandRunner);
        Log2.info("SendPayOut command");
        // The queue reset and moveNext happen under the runner's state lock, so the command
        // executed is the one just queued, as long as other users of the queue take the same lock.
        synchronized (commandRunner.state) {
            HistoryStack historyStack = commandRunner.queue;
            historyStack.reset(new CommandExtended[]{new CommandExtended<>(new PaymentFilterHandler(commandRunner.router, serviceConfig3), null)});
            commandRunner.executeCommand(commandRunner.queue.moveNext(), payoutCommand,
                    new TransactionResultHandler(payoutCommand, commandRunner.sink, ((InterfaceManager) router.base).paymentCallback));
        }
    }

    public SendPayOutClickListener(IntroductionPayoutFragment payoutPresenter) {
        this.presenter = payoutPresenter;
    }
}
