/*
 * Runs an operations search for an external application. The request filter's transaction types
 * are converted to statuses, and if any type has no status the view gets a generic error and
 * nothing is requested. Otherwise the filter fields, statuses and amount range go into FilterData,
 * which together with the limit and offset forms RequestConfig6. The core client's payment view is
 * then asked to show details through an ExternalResultHandler.
 */
package ixrarex.payment;

import java.util.ArrayList;
import java.util.List;

import ru.fenvavo.feature.externalapplication.ExternalApplicationActivity;

public class PaymentProcessTask extends TaskAction {
    public final SearchQuery request;
    public final ActionCallback view;
    public final ExternalApplicationActivity activity;

    @Override
    public void execute() {
        ValueMapper<List<OperationType3>, List<StatusType>> typesMapper = new OperationTypeConverter().listMapper();
        List<StatusType> types = (List)new OptionalMapper(typesMapper).map(this.request.getFilter().getTransactionTypes());
        // A null list passes this check and goes on to the search with whatever OptionalMapper
        // gives for it. A list such as [known, unknown] that maps to [status, null] ends in the
        // generic error.
        if (types != null && types.contains((Object)null)) {
            ActionCallback view = this.view;
            ((ExternalAppResultSender) view).sendGenericError();
        } else {
            StatusParser statusParser = StatusParser.INSTANCE;
            // Each status goes through StatusParser into a new ArrayList.
            ListMapper mapList = new ListMapper(statusParser, ArrayList::new);
            ArrayList statuses = (ArrayList)new OptionalMapper(mapList).map(types);
            FilterData.Builder filterBuilder = new FilterData.Builder();
            filterBuilder.dateFrom = this.request.getFilter().getDateTimeMin();
            filterBuilder.dateTo = this.request.getFilter().getDateTimeMax();
            filterBuilder.cardNumber = this.request.getFilter().getCardPan();
            filterBuilder.rrn = this.request.getFilter().getRrn();
            filterBuilder.terminalId = this.request.getFilter().getTerminalId();
            filterBuilder.statuses = statuses;
            AmountRange.Builder amountsBuilder = new AmountRange.Builder();
            amountsBuilder.from = this.request.getFilter().getAmountMin();
            amountsBuilder.to = this.request.getFilter().getAmountMax();
            amountsBuilder.currency = this.request.getFilter().getCurrency();
            filterBuilder.amounts = new AmountRange(amountsBuilder);
            FilterData filterData = new FilterData(filterBuilder);
            PaymentView4 paymentDetail = this.activity.getSessionApp().coreClient.getPaymentView();
            ExternalResultHandler callbackHandler = new ExternalResultHandler(this.activity, this.view);
            // Limit and offset come straight from the request params (in the order the operations
            // list passes them), and the list is opened in SHOW mode.
            RequestConfig6.Builder paramsBuilder = new RequestConfig6.Builder(this.request.getParams().getLimit(), this.request.getParams().getOffset(), ShowMode.SHOW);
            // The filter travels in the builder's retryPolicy field.
            paramsBuilder.retryPolicy = filterData;
            RequestConfig6 params = new RequestConfig6(paramsBuilder);
            // callbackHandler, built with the activity and view, is the handler passed for the
            // reply.
            paymentDetail.showDetails(callbackHandler, params);
        }
    }

    public PaymentProcessTask(SearchQuery request, ActionCallback view, ExternalApplicationActivity activity) {
        this.request = request;
        this.view = view;
        this.activity = activity;
    }
}
