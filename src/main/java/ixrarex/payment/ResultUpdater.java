/*
 * Copies a payment-register response into the shared TransactionData5 model. applyBasicResult sets
 * only the host code, description and time. applyDetailedResult copies the transaction fields when
 * a transaction response is present, then copies the result-level fields whenever a result exists.
 * Both methods write into the same model object, so the last call wins for any field both of them
 * set.
 */
package ixrarex.payment;

import java.util.Date;
import java.util.List;

public abstract class ResultUpdater implements EventListener2 {
    public final TransactionData5 model;

    public ResultUpdater(TransactionData5 data) {
        this.model = data;
    }

    /**
     * Overwrites the host code and description and stamps the current time; a request with no
     * response leaves the model as it is, as applyDetailedResult does.
     */
    public void applyBasicResult(PaymentRegisterResponse result) {
        if (result == null) {
            return;
        }
        model.hostResultCode = result.getResultCode();
        model.hostResultDescription = result.getResultStr();
        model.transactionDate = new Date();
    }

    /**
     * Example: a result whose transaction response is null still updates the firm, bonus and
     * transaction fields below; only a null result leaves the model untouched.
     */
    public void applyDetailedResult(PaymentRegisterResponse result) {
        TransactionResponse4 response = result != null ?
                result.getTransactionResponse() : (TransactionResponse4) null;
        // Once a transaction response exists, each of these fields is overwritten, null values
        // included.
        if (response != null) {
            model.applicationId = response.getAppId();
            model.authorizationCode = response.getAuthCode();
            model.rrn = response.getRrn();
            model.applicationLabel = response.getAppLabel();
            model.terminalId = response.getTerminalId();
            model.firmExternalId = response.getMerchantExternalId();
            model.terminalExternalId = response.getTerminalExternalId();
            model.terminalName = response.getTerminalName();
            // The host code here comes from the transaction response, whereas applyBasicResult
            // takes it from the result itself.
            model.hostResultCode = response.getResultCode();
            model.hostResultDescription = response.getHostResultStr();
            // The details list is converted through NullSafeMapper and stored as a raw List.
            model.additionalDetails = (List) new NullSafeMapper(new DetailsConverterFactory().create())
                    .map(result.getTransactionResponse().getDetails());
        }

        if (result == null) {
            return;
        }

        // When a result exists, these result-level fields always overwrite the model, even with null values.
        model.transactionGeoLocation = result.getGeoLocation();
        model.firmId = result.getFirmId();
        model.firmPhone = result.getFirmPhone();
        model.xlsTrxId = result.getXlsTrxId();
        model.bonusesAmount = result.getBonusesAmount();
        model.accumulatedBonusAmount = result.getAccumulatedBonusAmount();
        model.bonusBalanceBeforeOperation = result.getBonusBalanceBefore();
        model.bonusBalanceAfterOperation = result.getBonusBalanceAfter();
        model.transactionId = result.getTransactionId();
        model.transactionDate = new Date();

        // Unlike the fields above, firm title, INN and web address are replaced only by non-null
        // values, so earlier values survive a response that omits them.
        if (result.getFirmTitle() != null) {
            model.firmTitle = result.getFirmTitle();
        }
        if (result.getFirmInn() != null) {
            model.firmInn = result.getFirmInn();
        }
        if (result.getFirmWeb() != null) {
            model.firmWeb = result.getFirmWeb();
        }
        DialogUtils.applyIfPresent(() -> result.getCardMask(), mask -> model.originalCardNumber = mask);
        // This step runs after the appId copied above, so when applyIfPresent does apply an aid,
        // the aid replaces the appId.
        DialogUtils.applyIfPresent(() -> result.getAid(), aid -> model.applicationId = aid);
        DialogUtils.applyIfPresent(() -> result.getScheme(), scheme -> model.cardPaymentSystemType = scheme);
    }
}
