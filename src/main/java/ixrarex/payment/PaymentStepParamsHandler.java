package ixrarex.payment;

/**
 * The step that fetches the parameters of the workflow step the screen asked for (showMenu): the
 * requested step goes to the server (json/GetStepParams), and the fields it sends back reach the
 * step's callback.
 */
public class PaymentStepParamsHandler implements PaymentListener3 {

    public final TransactionController context;
    public final SessionStore session;

    public PaymentStepParamsHandler(TransactionController context, SessionStore session) {
        this.context = context;
        this.session = session;
    }

    @Override
    public boolean isEmpty() {
        return true;
    }

    @Override
    public boolean canAccept(TransactionListener5 listener) {
        return listener instanceof ReaderLoadListener;
    }

    @Override
    public void addItem(EventListener3 item) {
        ResponseCallback2 callback = (ResponseCallback2) item;
        String step = (String) session.sessionValues.get("transactionRequestedStep");
        // As for SetStepParams, no session id goes with the step. No caller says what parameter
        // text goes with it, so none is sent.
        StepParamsData data = new StepParamsData(null, step, null);
        RequestManager.instance.send(new GetStepParamsRequest(data), ParamsResponse.class,
                new StepParamsCallback(new ResponseHandler5(callback)));
    }
}
