package ixrarex.payment;

/**
 * Each payment type is handed to the consumer when its channel is not available for payment or its
 * config flag is off. CRYPTO depends only on its flag.
 */
public class PaymentTypeOptions implements ResultCallback7 {

    public final ActivityContext context;

    public PaymentTypeOptions(ActivityContext context) {
        this.context = context;
    }

    @Override
    public void deliver(ChainableConsumer<PaymentType> consumer) {
        // The consumer must be a PaymentTypeConsumer, or the first accept call throws
        // ClassCastException.
        AppBase sessionApp = context.getSessionApp();
        if (!PaymentUtils.isAvailable(sessionApp, PaymentInstrumentType.CARD, TransactionType2.PAYMENT)) {
            ((PaymentTypeConsumer) consumer).accept(PaymentType.CARD);
        }
        if (!PaymentUtils.isAvailable(sessionApp, PaymentInstrumentType.CASH, TransactionType2.PAYMENT)) {
            ((PaymentTypeConsumer) consumer).accept(PaymentType.CASH);
        }
        if (!PaymentUtils.isAvailable(sessionApp, PaymentInstrumentType.ALIPAY, TransactionType2.PAYMENT) || !context.getSessionApp().getAppConfig().alipayEnabled) {
            ((PaymentTypeConsumer) consumer).accept(PaymentType.ALIPAY);
        }
        if (!PaymentUtils.isAvailable(sessionApp, PaymentInstrumentType.DYNAMIC_QR, TransactionType2.PAYMENT) || !context.getSessionApp().getAppConfig().dynamicQrEnabled) {
            ((PaymentTypeConsumer) consumer).accept(PaymentType.DYNAMIC_QR);
        }
        if (!PaymentUtils.isAvailable(sessionApp, PaymentInstrumentType.M_VISA, TransactionType2.PAYMENT) || !context.getSessionApp().getAppConfig().mVisaEnabled) {
            ((PaymentTypeConsumer) consumer).accept(PaymentType.M_VISA);
        }
        if (!context.getSessionApp().getAppConfig().cryptoEnabled) {
            ((PaymentTypeConsumer) consumer).accept(PaymentType.CRYPTO);
        }
    }
}
