/*
 * Reacts to the outcome of a payment registration request by updating the inherited model and the
 * TransactionResponse2 in place, then storing the result in the register view. handleEvent chooses
 * the path from the result's status ordinal. For contact or contactless EMV, the outcome goes out
 * through sendResult to the connection callbacks. Otherwise a RequestTask is passed to
 * DisconnectHelper.configure, or the payment is completed on the register.
 */
package ixrarex.payment;

import java.util.Objects;

public class PaymentRegisterHandler extends ResultUpdater {
    public final DisconnectHelper callbacks;
    public final TransactionResponse2 transaction;
    public final PaymentRegisterView register;

    public PaymentRegisterHandler(DisconnectHelper callbacks,
                                  TransactionResponse2 config,
                                  TransactionData5 data,
                                  PaymentRegisterView register) {
        super(data);
        this.callbacks = callbacks;
        this.transaction = config;
        this.register = register;
    }

    /**
     * True for CONTACT_EMV and CONTACTLESS_EMV alike. Every branch of handleEvent uses it to
     * choose between sendResult and the non-EMV path.
     */
    public final boolean isContactEmv() {
        return transaction.paymentMethod == EntryMode.CONTACT_EMV
                || transaction.paymentMethod == EntryMode.CONTACTLESS_EMV;
    }

    public final void applyResult(TypedRequest result) {
        // Clearing comes first, then four card fields are refilled from this response.
        transaction.clearSensitiveFields();
        transaction.cardHolderName = result.response.getCardholderName();
        transaction.emvData = result.response.getEmvData();
        transaction.pinBlock = result.response.getPinBlock();
        transaction.track2 = result.response.getTrack2();
    }

    public final void sendReceipt() {
        // Only payments update the model and the last-transaction record; other operation types
        // leave both untouched.
        if (model.transactionType == CardOperationType.PAYMENT) {
            model.operationalDayNumber = transaction.operationalDayNumber;
            model.transactionNumber = transaction.transactionNumber;

            TransactionResponse2 config = transaction;

            RecordDetail.Builder builder = new RecordDetail
                    .Builder(config.operationId, config.terminalId, config.operationalDayNumber, config.transactionNumber);
            builder.approved = true;
            Surcharge surcharge = config.surcharge;
            // Surcharge info is built only when a surcharge is present; otherwise the record
            // carries null.
            builder.surchargeInfo = surcharge != null
                    ? new SurchargeInfo(surcharge.amount, surcharge.rate)
                    : null;
            builder.tip = config.tip;
            RecordDetail info = new RecordDetail(builder);

            LastTransactionStore
                    .getInstance()
                    .setLastTransaction(info);
        }
    }

    public final void sendResult(AuthResult3 status, TransactionResponse4 response) {
        // Both stay null when no response is given, as with the UNAVAILABLE calls from
        // handleEvent.
        String tlv = null, authCode = null;
        if (response != null) {
            tlv = response.getTlv();
            authCode = response.getAuthCode();
        }

        DisconnectHelper callbacks = this.callbacks;
        boolean skipComplete = model.skipCompleteTransaction;

        TerminalCallbacks connection = callbacks.connection;

        AuthResponse authResp = new AuthResponse();
        authResp.authCode = authCode;
        // The retrieval reference number is always sent as null. The status is converted from
        // AuthResult3 to AuthStatus by AuthStatusMapper.
        authResp.rrn = null;
        authResp.status = (AuthStatus) new AuthStatusMapper().convert(status);
        authResp.skipComplete = skipComplete;
        authResp.tlv = tlv;

        // Every status, COMPLETE included, is delivered through onError of the connection held by
        // callbacks.
        connection.onError(authResp);
    }

    @Override
    public void handleEvent(TypedRequest result) {

        HexUtils2.logTick("A PaymentRegister request was received");

        // result type by ordinal: 0 detailed, 1 basic, 2 basic only
        switch (result.status.ordinal()) {
            case 0: {

                applyDetailedResult(result.response);

                applyResult(result);

                TransactionResponse4 response = result.response.getTransactionResponse();

                if (response != null) {
                    if (response.getMacData() != null) {
                        String mac = response.getMacData().getValue();
                        ExternalFields details = new ExternalFields(mac);
                        model.externalProcessingFields = details;
                    }
                }

                // Throws NullPointerException when the model has no transaction state, before the
                // register is touched.
                Objects.requireNonNull(model.transactionState);

                register.storeResult(result);
                register.finishReading();

                if (isContactEmv()) {

                    TransactionResponse4 tr = result.response.getTransactionResponse();
                    sendResult(AuthResult3.COMPLETE, tr);
                } else {

                    DisconnectHelper connection = callbacks;
                    // onFinish runs only when callbacks is set, and it runs before completePayment
                    // receives the PIN requirement.
                    if (connection != null) {
                        connection.connection.onFinish();
                    }

                    boolean needsPin = transaction.isPinRequired();

                    register.completePayment(needsPin, model);
                }

                break;
            }
            case 1: {
                AuthResult3 declineStatus = AuthResult3.DECLINE;

                applyBasicResult(result.response);

                applyResult(result);

                // sendReceipt runs only when result.type is UNAVAILABLE, and it still does nothing
                // for non-payment operations.
                if (result.type == AuthStatus.UNAVAILABLE)
                    sendReceipt();

                register.storeResult(result);
                register.finishReading();
                register.saveTransaction(model);

                AuthStatus hostStatus = result.type;

                if (!isContactEmv()) {
                    String pinBlock = result.response.getPinBlock();
                    String track2 = result.response.getTrack2();

                    register.saveTransaction(model);

                    // The non-EMV path hands the PIN block and track 2 of this response to a
                    // RequestTask instead of reporting a result directly.
                    callbacks.configure(true, new RequestTask(this, result, pinBlock, track2));

                } else {
                    // Host status ordinal 2 reports UNAVAILABLE without response data. Ordinal 3
                    // asks for authentication on contactless and declines on contact. Any other
                    // ordinal declines with the response attached.
                    switch (hostStatus.ordinal()) {
                        case 2:
                            sendResult(AuthResult3.UNAVAILABLE, null);
                            break;
                        case 3: {
                            TransactionResponse4 transactionResponse = result.response.getTransactionResponse();

                            if (transaction.paymentMethod == EntryMode.CONTACTLESS_EMV) {
                                sendResult(AuthResult3.AUTHENTICATION_REQUIRED, transactionResponse);
                            } else {
                                sendResult(declineStatus, transactionResponse);
                            }
                            break;
                        }
                        default:
                            sendResult(declineStatus, result.response.getTransactionResponse());
                            break;
                    }
                }
                break;
            }
            case 2: {
                // This branch applies no card data: sensitive fields are cleared and sendReceipt
                // runs without a host-status check.
                transaction.clearSensitiveFields();

                sendReceipt();

                register.storeResult(result);
                register.finishReading();

                register.saveTransaction(model);

                if (!isContactEmv()) {
                    register.saveTransaction(model);
                    // No PIN block or track 2 is passed here, unlike the decline branch.
                    callbacks.configure(true, new RequestTask(this, result, null, null));
                } else {
                    AuthResult3 status = AuthResult3.UNAVAILABLE;
                    sendResult(status, null);
                }
                break;
            }
            default:
                // Any status ordinal of 3 or more ends here with IllegalStateException.
                throw new IllegalStateException("Impossible result type");
        }
    }

    @Override
    public void onProgress(int status) {
        // Progress codes pass unchanged to the register view.
        register.updateStatus(status);
    }
}
