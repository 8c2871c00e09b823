package ixrarex.payment;

import java.util.ArrayList;
import java.util.List;

public class PaymentStarter implements ResultListener5 {
    public final ConfigParams request;

    public PaymentStarter(ConfigParams request) {
        this.request = request;
    }

    @Override
    public void onResult(final DisconnectHelper device, final ViewCallbacks viewCallbacks) {
        ConfigParams request = this.request;
        List<TransactionInfo3> tlv10workSolutions = request.contactIds;
        List<TransactionInfo3> tlv10slaveApplications = request.contactlessIds;
        OperationConfig statusInfo = request.operationConfig;

        DialogCallback stateListener = new DialogCallback() {
            @Override
            public void onConfirm() {
                viewCallbacks.onStart();
            }

            @Override
            public void onCancel() {
                viewCallbacks.onStart();
            }

            @Override
            public void onResult(ErrorInfo mposResult) {
                // Reader error codes are mapped before they reach the view.
                viewCallbacks.onError(PaymentError.fromResult(mposResult));
            }

            @Override
            public void onMessage(String message) {
                // As for the public keys: a message from the reader means the AIDs were not loaded.
                viewCallbacks.onSuccess(PaymentError.AIDS_LOADING);
            }
        };

        SignDevice connection = device.connection;

        NullSafeConverter mapper = new CardResponseMapper();
        ArrayList list2 = new ArrayList<>();
        // A null list becomes an empty one, so the reader always receives non-null lists.
        if (tlv10workSolutions != null) {
            for (Object tlv10application : tlv10workSolutions) {
                list2.add(mapper.convert(tlv10application));
            }
        }
        NullSafeConverter converter = new CardResponseMapper();
        ArrayList list3 = new ArrayList<>();
        if (tlv10slaveApplications != null) {
            for (Object tlv10 : tlv10slaveApplications) {
                list3.add(converter.convert(tlv10));
            }
        }
        TransactionDefaults statusInfoRequest = null;
        // Stays null without status info; contactType is always CONTACT, and the currency code is
        // sent through String.valueOf.
        if (statusInfo != null) {
            statusInfoRequest = new TransactionDefaults();
            statusInfoRequest.code = statusInfo.kernelName;
            statusInfoRequest.numericCode = String.valueOf(statusInfo.currencyCode);
            statusInfoRequest.contactType = ReaderState.CONTACT;
            statusInfoRequest.direction = (TransactionType7) new TransactionTypeConverter().fromData(statusInfo.operationType);
        }

        CardErrorMapper callbackMapper = new CardErrorMapper();
        connection.loadApplications(list2, list3, statusInfoRequest, new SignCallbackAdapter(callbackMapper, stateListener));
    }
}
