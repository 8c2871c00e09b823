package ixrarex.payment;

/**
 * The head step's callback of a card data read (showSummary, CardDataStep): the step's result
 * reaches the summary's view as its completion.
 */
public class SummaryCallback implements ProcessorContract {

    public final SummaryInfo view;

    public SummaryCallback(SummaryInfo view) {
        this.view = view;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onResult(ApiResult2 result) {
        view.onCompleted(new Notification2<>(result.source, result.dataCode, result.errorCode));
    }
}
