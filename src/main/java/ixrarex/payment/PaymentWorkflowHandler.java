/*
 * Runs the payment workflow step after a transaction. It accepts LoadableView events while the
 * session holds a workflow under paymentWorkFlow, and reads that workflow's parameters from
 * paymentWorkFlowParameters. If there are parameters, it sends them together with the
 * StatusReporter's current receipt text, status and code. The reply returns through
 * PaymentCallback4 and WorkflowCallback to the event. If there are no parameters, the event
 * completes at once as SUCCESSFUL.
 */
package ixrarex.payment;

import java.util.List;
import java.util.Objects;

public class PaymentWorkflowHandler implements PaymentListener3 {

    public final TransactionController context;

    public final SessionStore sessionStore;

    @Override
    public boolean isEmpty(){
        return true;
    }

    @Override
    public boolean canAccept(TransactionListener5 event){
        // Accepts only when a paymentWorkFlow entry is stored; addItem reads that entry again and
        // uses its fields without a null check.
        return event instanceof LoadableView &&
                (TerminalAidInfo) sessionStore.transactionValues.get("paymentWorkFlow") != null;
    }

    @Override
    public void addItem(EventListener3 previousEvent) {
        LoadableView paymentSpecialEventContext = (LoadableView) previousEvent;
        List<NameNumberPair> parameters = sessionStore.listValues.get("paymentWorkFlowParameters");
        // Null or empty parameters complete the event straight away as SUCCESSFUL with null texts,
        // and no request is sent.
        if(parameters == null || parameters.isEmpty()) {
            paymentSpecialEventContext.onCompleted(new Notification2<>(AuthResult2.SUCCESSFUL, (String) null, (String) null));
            return;
        }
        // The workflow is named by its application id: RID followed by PIX, as the workflow list
        // shows it.
        TerminalAidInfo workflow = (TerminalAidInfo) sessionStore.transactionValues.get("paymentWorkFlow");
        // A null rid or pix counts as empty, so rid A1 with a null pix gives the id A1.
        final TransactionPayload params = new TransactionPayload(
                OperationType2.PAYMENT,
                (workflow.rid != null ? workflow.rid : "") + (workflow.pix != null ? workflow.pix : ""),
                sessionStore.listValues.get("paymentWorkFlowParameters")
        );
        StatusReporter transactionStatusManager = context.statusReporter;
        params.receiptText = transactionStatusManager.state.receipt.getText();
        params.status = transactionStatusManager.state.statusInfo.getStatus();
        // The code sent is the reporter's current code plus one, so a current code of 3 goes out
        // as 4.
        params.code = transactionStatusManager.state.statusInfo.getCode() + 1;
        RequestManager requestSender = RequestManager.instance;
        final WorkflowCallback requestCallback = new WorkflowCallback(paymentSpecialEventContext);
        Objects.requireNonNull(requestSender);
        // The reply is parsed as SimpleRequest2 and handed on through PaymentCallback4 to the
        // WorkflowCallback that holds the event.
        RequestManager.instance.send(new SetStepParamsRequest(params),SimpleRequest2.class, new PaymentCallback4(requestCallback));
    }

    public PaymentWorkflowHandler(TransactionController transactionManager, SessionStore outerConfig) {
        this.context = transactionManager;
        this.sessionStore = outerConfig;
    }
}
