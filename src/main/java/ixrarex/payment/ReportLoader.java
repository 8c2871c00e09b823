/*
 * Starts an external application flow for an operation request. execute reads the auth token from
 * the request's credentials and calls prepare on the navigator's core client. It builds the flow
 * around a callback wrapper holding the router, the task action as a Runnable and a
 * ReceiptConsumer. It then starts the router's config holder, cast to ConfigProvider5, with an
 * OnlineResponseCallback carrying that flow; the cast throws if the holder is of another kind.
 */
package ixrarex.payment;

public final  class ReportLoader implements Action3 {
    public final ExternalAppBridge controller;
    public final TaskAction action;
    public final OperationRequest request;

    @Override
    public final void execute() {
        final ExternalAppBridge service = this.controller;
        final TaskAction task = this.action;
        final OperationRequest request = this.request;
        Runnable runnable = task::execute;
        ReceiptConsumer receiptConsumer = new ReceiptConsumer(service);
        String accessToken = request.getCredentials().getAuthToken();
        NavigationRouter router = service.getNavigator().coreClient;
        router.prepare();
        ExternalApplicationFlow flow = new ExternalApplicationFlow(new CallbackWrapper(service, router, runnable, receiptConsumer), accessToken, service.activity);
        ConfigHolder10 configHolder = router.getConfigHolder();
        OnlineResponseCallback callback = new OnlineResponseCallback(service, receiptConsumer, router, flow);
        ((ConfigProvider5) configHolder).start(callback);
    }

    public ReportLoader(ExternalAppBridge controller, TaskAction action, OperationRequest request) {
        this.controller = controller;
        this.action = action;
        this.request = request;
    }
}
