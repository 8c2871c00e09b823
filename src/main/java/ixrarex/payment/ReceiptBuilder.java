package ixrarex.payment;

import android.os.Build;

import java.util.HashMap;
import java.util.Objects;

public final class ReceiptBuilder {
    public final PaymentMethod paymentType;
    public final ReceiptDataProvider provider;

    /**
     * Builds the receipt response from the session, the provider's source and the payment type.
     */
    public final ResponseData buildReceipt(TransactionData5 session) {
        ReceiptDataProvider receiptProvider = this.provider;
        PaymentMethod paymentType = this.paymentType;
        TransactionDataHolder subComputation = receiptProvider.source;
        // Fails at once when the provider has no source, before anything else is read.
        Objects.requireNonNull(subComputation);
        Integer currencyCode = session.transactionCurrency.code;
        PaymentMethodRegistry registry = subComputation.appProvider.get()
                .getSessionApp().featureRegistry;
        ItemSequence itemSequence;
        // Uses the showcase item builder only when a showcase handler is registered and the mode
        // is SHOWCASE. Otherwise the items go into a plain sequence.
        if (registry.hasHandler(ActivityType.SHOWCASE)
                && subComputation.modeProvider.get() == BaseTransactionPresenter.ScreenMode.SHOWCASE) {
            itemSequence = registry.getShowcase()
                    .buildItems(subComputation.items, subComputation.total, currencyCode, subComputation.itemSettings);
        } else {
            itemSequence = new ItemSequence(subComputation.items, subComputation.total, 0L, 1, currencyCode, subComputation.itemSettings);
        }
        ResponseData.Builder body = new ResponseData.Builder();
        body.operationType = session.transactionType;
        body.items = itemSequence;
        body.phone = session.phone;
        body.email = session.email;
        body.currencyCode = currencyCode;
        // Only PaymentMethod.CASH marks the receipt as cash.
        body.cash = paymentType == PaymentMethod.CASH;
        FiscalData.Builder sign = new FiscalData.Builder();
        // These fiscal fields are fixed strings, the same for every session.
        sign.registrationNumber = "0000000009049333";
        HashMap<DeviceProperty, String> fingerprintProperties = DeviceMatcher.aisinoA90Patterns;
        sign.serialNumber = Build.SERIAL;
        sign.taxSystem = "ОСН";
        sign.formatVersion = "01";
        // The receipt number and the terminal id come from the session. The merchant block is
        // built from the session's firm fields.
        sign.receiptNumber = session.receiptNumber;
        sign.fiscalDriveNumber = "9999078900003063";
        sign.encodedSerial = "32323933373534383633";
        sign.taxSystem = "ОСН";
        Config2.Builder config = new Config2.Builder();
        config.hint = session.firmAddress;
        config.tag = session.firmExternalId;
        config.extra = session.firmInn;
        config.label = session.merchantNameAndLocation;
        sign.merchant = config.build();
        sign.terminalId = session.terminalExternalId;

        body.fiscalData = sign.build();
        return new ResponseData(body);
    }

    public ReceiptBuilder(ReceiptDataProvider provider, PaymentMethod paymentType) {
        this.provider = provider;
        this.paymentType = paymentType;
    }
}
