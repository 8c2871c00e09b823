/*
 * Submits one transaction when run. It builds a ProcessRequest from the transaction's payload and
 * newly created request params, then passes it to the presenter's executor along with the session
 * context and the original TransactionInfo.
 */
package ixrarex.payment;

public final class SubmitTask implements Runnable {
    public final PrintPresenter session;
    public final TransactionInfo request;

    @Override
    public final void run() {
        PrintPresenter presenter = session;
        TransactionInfo info = request;
        // The executor and session context are looked up when the task runs, not when it is
        // created.
        RequestExecutor executor = presenter.dependencies.getExecutor();
        SessionContext context = presenter.getSessionContext();
        ProcessRequest.Builder builder = new ProcessRequest.Builder();
        builder.payload = info.payload;
        builder.params = new RequestParamsFactory().create();
        executor.processRequest(context, new ProcessRequest(builder, null), info);
    }

    public SubmitTask(PrintPresenter session, TransactionInfo request) {
        this.session = session;
        this.request = request;
    }
}
