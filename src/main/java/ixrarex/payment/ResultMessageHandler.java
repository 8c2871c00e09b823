package ixrarex.payment;

public class ResultMessageHandler implements OperationProgressListener<Notification2> {
    public final ActivityContext activity;
    public final DeviceState callback;
    public final GoodsSelectionCallback selectionCallback;

    public ResultMessageHandler(ActivityContext activity, DeviceState callback, GoodsSelectionCallback selectionCallback) {
        this.activity = activity;
        this.callback = callback;
        this.selectionCallback = selectionCallback;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onProgress(int progress) {
    }

    @Override
    public void onMessage(Notification2 notification) {
        // Error notifications are handled by the checker and skipped here.
        if (!new ExternalErrorChecker(activity).check(notification)) {

            // Any other notification must be a TokenRequest, or ClassCastException is thrown. Its
            // items are paired with the currency scale of a request built from the callback and
            // session.
            ItemList itemList = ((TokenRequest) notification).handler;

            AmountHolder amountHolder = PaymentUtils.createRequest(callback, activity.getSessionApp());

            selectionCallback.onGoodsSelected(DialogUtils.toKqList(itemList.items, amountHolder.scale));
        }
    }

    @Override
    public void onFinish() {
    }
}
