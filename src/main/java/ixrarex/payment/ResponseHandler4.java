/*
 * Handles the server's answer to a transaction request on behalf of the screen given as Location.
 * A successful answer is copied into the shared TransactionData5 session, with currency and amount
 * taken from the TransactionResponse2 config; the transaction is then shown and the response data
 * passed to the callback. Any other non-exception status ends the request with a server error and
 * the session attached. A result that ended in an exception reports a server error through
 * onRequestSent. Progress steps are forwarded as they arrive.
 */
package ixrarex.payment;

import java.util.Objects;

public class ResponseHandler4<Response extends PrintResult> implements ResultEmitter<BaseRequest<Response>> {

    public final TransactionResponse2 config;
    public final TransactionData5 session;
    public final Consumer2<Response> callback;
    public final Location location;

    public ResponseHandler4(Location location, TransactionData5 session, TransactionResponse2 config, Consumer2<Response> callback) {
        this.config = config;
        this.session = session;
        this.location = location;
        this.callback = callback;
    }

    @Override
    public void onResult(BaseRequest<Response> result) {
        // Every result except WITH_EXCEPTION is first handed to onCardData, whether or not it
        // succeeded.
        if (result.status != AuthResult2.WITH_EXCEPTION) {
            this.location.onCardData(result);
            if (result.status == AuthResult2.SUCCESSFUL) {
                this.location.hideProgress();
                TransactionData5 session = this.session;
                Response dto = result.data;
                // Throws NullPointerException unless the session already has a request id.
                Objects.requireNonNull(session.requestId);
                // Card number, transaction id and date are always overwritten, even with null; the
                // identifiers below replace the session's values only when the response has them,
                // so earlier values survive a missing field.
                this.session.originalCardNumber = dto.getCardNumber();
                this.session.transactionId = dto.getTransactionId();
                this.session.transactionDate = dto.getTransactionDate();
                TransactionData5 authCodeTarget = this.session;
                Objects.requireNonNull(authCodeTarget);
                if (dto.getAuthorizationCode() != null) {
                    authCodeTarget.authorizationCode = dto.getAuthorizationCode();
                }
                TransactionData5 terminalIdTarget = this.session;
                Objects.requireNonNull(terminalIdTarget);
                if (dto.getTerminalId() != null) {
                    terminalIdTarget.terminalId = dto.getTerminalId();
                }
                TransactionData5 merchantIdTarget = this.session;
                Objects.requireNonNull(merchantIdTarget);
                if (dto.getMerchantId() != null) {
                    merchantIdTarget.merchantId = dto.getMerchantId();
                }
                // Batch, receipt and operation numbers are read lazily and passed to the session
                // updaters through DialogUtils.applyIfPresent.
                Supplier2 batchNumberSupplier = () -> {
                    return dto.getBatchNumber();
                };
                TransactionData5 batchTarget = this.session;
                Objects.requireNonNull(batchTarget);
                DialogUtils.applyIfPresent(batchNumberSupplier, new SessionUpdater4(batchTarget));
                Supplier2 receiptNumberSupplier = () -> {
                    return dto.getReceiptNumber();
                };
                TransactionData5 receiptTarget = this.session;
                Objects.requireNonNull(receiptTarget);
                DialogUtils.applyIfPresent(receiptNumberSupplier, new SubtitleSetter(receiptTarget));
                Supplier2 operationNumberSupplier = () -> {
                    return dto.getOperationNumber();
                };
                TransactionData5 operationTarget = this.session;
                Objects.requireNonNull(operationTarget);
                DialogUtils.applyIfPresent(operationNumberSupplier, new SessionUpdater3(operationTarget));
                // Additional data is overwritten unconditionally.
                this.session.additionalData = dto.getAdditionalData();
                // Card info, when present, replaces the card number set above with its own when
                // non-null, and fills holder name, expiry and payment system the same way.
                if (dto.getCardInfo() != null) {
                    FiscalCardInfo cardNumberInfo = dto.getCardInfo();
                    Objects.requireNonNull(cardNumberInfo);
                    TransactionData5 cardNumberTarget = this.session;
                    Objects.requireNonNull(cardNumberTarget);
                    if (cardNumberInfo.getCardNumber() != null) {
                        cardNumberTarget.originalCardNumber = cardNumberInfo.getCardNumber();
                    }
                    FiscalCardInfo holderInfo = dto.getCardInfo();
                    Objects.requireNonNull(holderInfo);
                    TransactionData5 holderTarget = this.session;
                    Objects.requireNonNull(holderTarget);
                    if (holderInfo.getCardHolderName() != null) {
                        holderTarget.cardHolderName = holderInfo.getCardHolderName();
                    }
                    FiscalCardInfo expiryInfo = dto.getCardInfo();
                    Objects.requireNonNull(expiryInfo);
                    TransactionData5 expiryTarget = this.session;
                    Objects.requireNonNull(expiryTarget);
                    if (expiryInfo.getExpiryDate() != null) {
                        expiryTarget.expiryDate = expiryInfo.getExpiryDate();
                    }
                    FiscalCardInfo paymentSystemInfo = dto.getCardInfo();
                    Objects.requireNonNull(paymentSystemInfo);
                    TransactionData5 paymentSystemTarget = this.session;
                    Objects.requireNonNull(paymentSystemTarget);
                    if (paymentSystemInfo.getPaymentSystemName() != null) {
                        paymentSystemTarget.cardPaymentSystemType = paymentSystemInfo.getPaymentSystemName();
                    }
                }
                // Currency and amount come from the request config, not from the response.
                this.session.currency = this.config.currency;
                this.session.transactionAmount = this.config.amount;
                // The session is shown before the callback receives the response data.
                this.location.showTransaction(false, this.session);
                this.callback.accept(result.data);
                return;
            }
            // Any other status hides the progress and completes the request with SERVER_ERROR and
            // a SessionError over this session.
            this.location.hideProgress();
            Location deviceState = this.location;
            PaymentError.ofServer(result.message, result.code);
            deviceState.onCompleteRequest(PaymentError.SERVER_ERROR, new SessionError(this.session, null));
            return;
        }
        // WITH_EXCEPTION skips onCardData and hideProgress and only reports SERVER_ERROR through
        // onRequestSent.
        Location deviceState = this.location;
        PaymentError.ofServer(result.message, result.code);
        deviceState.onRequestSent(PaymentError.SERVER_ERROR);
    }

    @Override
    public void onStatusChanged(int status) {
        // Status codes are forwarded unchanged to the location's onStep.
        location.onStep(status);
    }
}
