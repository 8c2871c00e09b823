/*
 * Turns an online result into either navigation to the next step or an ErrorDetail for the error
 * callback. On success, the result's items are converted to stored items and checked by the
 * repository's validator. A passing check navigates to nextStep, while a failing one reports code
 * "-11". Failed results report "-4" when the server was unavailable and "-3" otherwise, and a
 * cancel also reports "-11".
 */
package ixrarex.payment;

import java.util.List;

public class OnlineResponseCallback implements OnlineResponseListener {

    public final ExternalAppBridge repository;
    public final ChainableConsumer<ErrorDetail> errorCallback;
    public final NavigationRouter flowController;
    public final AuthorizationListener nextStep;

    @Override
    public void onResponse(TransactionResult2 result) {
        // Any result that is not an OnlineTransactionResult throws ClassCastException here.
        final OnlineTransactionResult onlineResult = (OnlineTransactionResult) result;
        if (onlineResult.status == AuthResult2.SUCCESSFUL) {
            final Converter<List<NamedIdentity>, List<StoredItem>> converter =
                new ItemConverterFactory().listConverter();
            final List items = (List) ((BaseConverter) converter).convert(onlineResult.items);
            final boolean isCheckedSignatureSuccess =
                this.repository.getComponent().getValidator().validate(items);
            if (isCheckedSignatureSuccess) {
                flowController.getNavigator().navigateTo(nextStep);
            } else {
                errorCallback.accept(
                    new ErrorDetail(
                        ErrorCode.LIBRARY_ERROR_4,
                        "-11",
                        "UNKNOWN"
                    )
                );
            }
        } else {
            // Only SERVER_UNAVAILABLE gets its own code; every other failure reason, null
            // included, falls through to "-3".
            if (onlineResult.errorType == ErrorReason.SERVER_UNAVAILABLE) {
                errorCallback.accept(
                    new ErrorDetail(
                        ErrorCode.SERVER_ERROR_3,
                        "-4",
                        "\u0421\u0435\u0440\u0432\u0435\u0440 \u043d\u0435\u0434\u043e\u0441\u0442\u0443\u043f\u0435\u043d"
                    )
                );
            } else {
                errorCallback.accept(
                    new ErrorDetail(
                        ErrorCode.SERVER_ERROR_3,
                        "-3",
                        "\u041e\u0448\u0438\u0431\u043a\u0430 \u043f\u043e\u0434\u043a\u043b\u044e\u0447\u0435\u043d\u0438\u044f"
                    )
                );
            }
        }

    }

    public OnlineResponseCallback(
        ExternalAppBridge repository,
        ChainableConsumer<ErrorDetail> errorCallback,
        NavigationRouter flowController,
        AuthorizationListener nextStep
    ) {
        this.repository = repository;
        this.errorCallback = errorCallback;
        this.flowController = flowController;
        this.nextStep = nextStep;
    }

    @Override
    public void onCancel() {
        // A cancel carries the same code and text as a failed signature check, so the error
        // callback cannot tell the two apart.
        errorCallback.accept(
            new ErrorDetail(
                ErrorCode.LIBRARY_ERROR_4,
                "-11",
                "UNKNOWN"
            )
        );
    }
}
