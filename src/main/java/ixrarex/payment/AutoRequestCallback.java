/*
 * Builds and sends a reversal register request once a location result arrives. The transaction's
 * settings come from the TransactionResponse2 config and the card details from TransactionData5;
 * they go into a RequestConfig2, with the automatic or manual BIN data picked by the request mode.
 * The request is sent through RequestManager with a handler that gets the same state, config and
 * location. For an automatic request the config is also marked as checked, and it stays marked
 * after the send.
 */
package ixrarex.payment;

import java.util.Objects;

public class AutoRequestCallback implements ResultCallback5<Location, PrintResult> {

    public final RequestMode requestType;
    public final TransactionData5 state;
    public final TransactionResponse2 config;

    public AutoRequestCallback(RequestMode transactionRequestType, TransactionResponse2 config, TransactionData5 session) {
        this.config = config;
        this.state = session;
        this.requestType = transactionRequestType;
    }

    @Override
    public void onResult(Location location) {
        String binStatus = null;
        String binData = null;
        // Must run before the builder copies config.checked below, so an automatic request is sent
        // as checked.
        if (this.requestType == RequestMode.AUTO_REQUEST) {
            this.config.checked = Boolean.TRUE;
        }
        TransactionResponse2 config = this.config;
        SurchargeInfo surchargeInfo = config.transactionResult;
        // Without a transaction result both BIN fields go out as null; otherwise the automatic or
        // manual pair is chosen by the request mode.
        if (surchargeInfo != null) {
            binData = this.requestType == RequestMode.AUTO_REQUEST ? surchargeInfo.autoBinData : surchargeInfo.manualBinData;
            binStatus = this.requestType == RequestMode.AUTO_REQUEST ? surchargeInfo.autoBinStatus : surchargeInfo.manualBinStatus;
        }
        RequestConfig2.Builder builder = new RequestConfig2.Builder();
        builder.login = config.login;
        builder.sessionId = this.config.sessionId;
        builder.amount = this.config.amount;
        builder.currency = this.config.currency;
        builder.operationType = this.config.operationType;
        builder.description = this.config.description;
        builder.orderNumber = this.config.orderNumber;
        builder.deviceId = this.config.deviceId;
        // App version and device name come from the DeviceInfo singleton, not from the config.
        builder.appVersion = DeviceInfo.getInstance().appVersion;
        builder.deviceModel = DeviceInfo.getInstance().deviceName;
        builder.locale = this.config.locale;
        builder.merchantId = this.config.merchantId;
        builder.checked = this.config.checked;
        builder.paymentMethod = this.config.paymentSystem;
        builder.terminalNumber = this.config.terminalNumber;
        builder.cardHolderName = this.state.cardHolderName;
        builder.referenceNumber = this.state.rrn;
        builder.limit = this.state.reversalAvailabilityLimit;
        builder.binData = binData;
        builder.binStatus = binStatus;
        builder.status = this.config.invoiceData;
        builder.version = this.config.reversalReason;
        // The reader model, as the other registers send it (PaymentRegisterSender, PaymentHandler).
        builder.options = this.config.amountInfo;
        RequestConfig2 registerRequestModel = new RequestConfig2(builder);
        PaymentMethod paymentSystem = this.state.moneyInteractionType;
        Objects.requireNonNull(LastTransactionStore.getInstance());
        Log2.info("getLastReversalData");
        ReversalRegisterRequest reversalRegisterRequest = new ReversalRegisterRequest(registerRequestModel);
        // The reply is parsed as EmptyModel; the handler receives a FlowPolicy for this mode plus
        // the same state, config and location to carry the flow on.
        TransactionCallbackHandler2 handler = new TransactionCallbackHandler2(new FlowPolicy(this.requestType), this.state, this.config, location);
        RequestManager.instance.send(reversalRegisterRequest, EmptyModel.class, new TransactionCallbackAdapter2(handler));
    }
}
