/*
 * Reports to a consumer each payment method that is unavailable for payment in the session app,
 * checking card, cash, Alipay, dynamic QR, mVisa and crypto in that order and calling accept once
 * per reported method. Alipay, dynamic QR and mVisa are also reported when their config flag is
 * off, and crypto is reported on its flag alone.
 */
package ixrarex.payment;

public class PaymentTypeOptions implements ResultCallback7 {

    public final ActivityContext context;

    public PaymentTypeOptions(ActivityContext context) {
        this.context = context;
    }

    @Override
    public void deliver(ChainableConsumer<PaymentMethod> consumer) {
        // The consumer must be a ScreenRefreshHandler, or the first accept call throws
        // ClassCastException.
        AppBase sessionApp = context.getSessionApp();
        if (!PaymentUtils.isAvailable(sessionApp, PaymentInstrumentType.CARD, TransactionType2.PAYMENT)) {
            ((ScreenRefreshHandler) consumer).accept(PaymentMethod.CARD);
        }
        if (!PaymentUtils.isAvailable(sessionApp, PaymentInstrumentType.CASH, TransactionType2.PAYMENT)) {
            ((ScreenRefreshHandler) consumer).accept(PaymentMethod.CASH);
        }
        // Either condition suffices: Alipay available but alipayEnabled false still passes ALIPAY.
        if (!PaymentUtils.isAvailable(sessionApp, PaymentInstrumentType.ALIPAY, TransactionType2.PAYMENT) || !context.getSessionApp().getAppConfig().alipayEnabled) {
            ((ScreenRefreshHandler) consumer).accept(PaymentMethod.ALIPAY);
        }
        if (!PaymentUtils.isAvailable(sessionApp, PaymentInstrumentType.DYNAMIC_QR, TransactionType2.PAYMENT) || !context.getSessionApp().getAppConfig().dynamicQrEnabled) {
            ((ScreenRefreshHandler) consumer).accept(PaymentMethod.DYNAMIC_QR);
        }
        if (!PaymentUtils.isAvailable(sessionApp, PaymentInstrumentType.M_VISA, TransactionType2.PAYMENT) || !context.getSessionApp().getAppConfig().mVisaEnabled) {
            ((ScreenRefreshHandler) consumer).accept(PaymentMethod.M_VISA);
        }
        // Crypto has no availability check; only cryptoEnabled decides it.
        if (!context.getSessionApp().getAppConfig().cryptoEnabled) {
            ((ScreenRefreshHandler) consumer).accept(PaymentMethod.CRYPTO);
        }
    }
}
