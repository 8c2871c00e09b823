package ixrarex.payment;

import java.util.ArrayList;
import java.util.List;

import ru.fenvavo.feature.externalapplication.ExternalApplicationActivity;

/**
 * Answers an external application's operations search: the operations found go back as a
 * TransactionsResponse2, a failed search as its mapped error, a cancelled one as the generic
 * error. An unknown session ends the external session instead (ExternalErrorChecker).
 */
public class ExternalResultHandler implements CardEventListener<Notification2> {
    public final ExternalApplicationActivity activity;
    public final ActionCallback view;

    public ExternalResultHandler(ExternalApplicationActivity activity, ActionCallback view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onDevicesChanged(List<DeviceState> value) {
        ResultData2.Builder builder = new ResultData2.Builder();
        builder.success();
        TransactionsResponse2 response = new TransactionsResponse2(new ResultData2(builder), toItemList(value));
        ((ExternalAppResultSender) view).sendResponse(response);
    }

    /** A successful search has already been answered with its operations. */
    @Override
    public void onCompleted(Notification2 result) {
        if (result == null) {
            ((ExternalAppResultSender) view).sendGenericError();
        } else if (result.result != AuthResult2.SUCCESSFUL && !new ExternalErrorChecker(activity).check(result)) {
            ErrorDetail info = new ErrorMapper().fromStatus(result.errorCode);
            ((ExternalAppResultSender) view).sendResponse(new TransactionsResponse2(DialogUtils.toResult(info), null));
        }
    }

    @Override
    public void onCancel() {
        ((ExternalAppResultSender) view).sendGenericError();
    }

    /** The request's repeat count. */
    @Override
    public void onResult(int stateResult) {
        activity.showRepeatDialog(stateResult);
    }

    /**
     * A null item list gives a TransactionList holding null.
     */
    public final TransactionList toItemList(List<DeviceState> items) {
        Converter2 converter = new MapperAdapter(new CardTransactionMapper());
        ArrayList transactions = null;
        if (items != null) {
            transactions = new ArrayList<>();
            for (Object item : items) {
                transactions.add(converter.convert(item));
            }
        }
        return new TransactionList(transactions);
    }
}
