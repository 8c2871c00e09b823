/*
 * On each subscribe, copies the request settings into PaymentDetails2: name to title, value to
 * subtitle, payload as is, length to retryCount. It then sends a GetPinFormRequest through
 * RequestManager.instance, expecting a PinFormResponse delivered to onResult via
 * TransactionResultCallback2.
 */
package ixrarex.payment;

public final class SettingsSubscriber implements ValueEmitter {

    public final RequestParams settings;

    public SettingsSubscriber(RequestParams settings) {
        this.settings = settings;
    }

    @Override
    public final void subscribe(ResultCallback2 onResult) {
        RequestParams settings = this.settings;
        RequestManager manager = RequestManager.instance;
        PaymentDetails2.Builder builder = new PaymentDetails2.Builder();
        builder.title = settings.name;
        builder.subtitle = settings.value;
        builder.payload = settings.payload;
        builder.retryCount = settings.length;
        PaymentDetails2 pinFormParams = new PaymentDetails2(builder, null);
        manager.send(new GetPinFormRequest(pinFormParams), PinFormResponse.class, new TransactionResultCallback2(onResult));
    }
}
