package ixrarex.payment;

import android.view.View;

import java.util.Objects;

/**
 * Puts the typed amount into the till: the fiscal module prints the cash introduction, and its
 * end is shown as a payout's is (the command is the screen's PayoutCommand run as INTRODUCTION).
 */
public final class IntroductionClickListener implements View.OnClickListener {
    public final IntroductionPayoutFragment presenter;

    public IntroductionClickListener(IntroductionPayoutFragment presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View view) {
        IntroductionPayoutFragment screen = this.presenter;
        PayoutCommand command = new PayoutCommand(new ActivitySupplier(screen), new SessionDataProvider(screen));
        command.printer.operationKind = OperationKind2.INTRODUCTION;
        AmountValue.Builder amount = new AmountValue.Builder();
        amount.amount = screen.keyboardPresenter.getAmount();
        amount.currency = CurrencyCode2.fromNumericCode(command.fragmentSupplier.get().currencyCode);
        CheckTotalsData introduction = new CheckTotalsData();
        introduction.amount = new AmountValue(amount, null);
        command.hostSupplier.get().showProgressDialog();
        NavigationRouter router = command.hostSupplier.get().getSessionApp().coreClient;
        // The core must be initialized before its payment request runner is used.
        router.prepare();
        CommandRunner commandRunner = ((InterfaceManager) router.base).paymentRequest;
        Objects.requireNonNull(commandRunner);
        Log2.info("Introduction command");
        synchronized (commandRunner.state) {
            commandRunner.queue.reset(new CommandExtended[]{
                    new CommandExtended<>(new IntroductionHandler(commandRunner.router, introduction), null)});
            commandRunner.executeCommand(commandRunner.queue.moveNext(), command,
                    new TransactionResultHandler(command, commandRunner.sink, ((InterfaceManager) router.base).paymentCallback));
        }
    }
}
