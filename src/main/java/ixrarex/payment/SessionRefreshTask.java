package ixrarex.payment;

public final class SessionRefreshTask implements Runnable {

    public final SlipPrintStrategy presenter;

    public SessionRefreshTask(SlipPrintStrategy slipPrintStrategy) {
        this.presenter = slipPrintStrategy;
    }

    @Override
    public final void run() {
        SlipPrintStrategy sessionRefreshPresenter = this.presenter;
        TransactionHandler refreshView = sessionRefreshPresenter.slipPrinter;
        AppState appState = sessionRefreshPresenter.getActivity().getSessionApp().settings;
        // Settings and terminal are read from the session app when the task runs, not when it is
        // constructed.
        refreshView.print(appState, sessionRefreshPresenter.getActivity().getSessionApp().getTerminal());
    }
}
