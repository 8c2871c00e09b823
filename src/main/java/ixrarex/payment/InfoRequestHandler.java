/*
 * Sends an info request built from the reader serial number, the card reader type and the info API
 * login and password through the shared RequestManager. The reply reaches an InfoResponseListener
 * for the original request, wrapped with the API's error handler. canAccept claims only InfoEvent
 * instances, and isEmpty always reports true.
 */
package ixrarex.payment;

import java.util.Objects;

public class InfoRequestHandler implements PaymentListener3 {
    public final AppContext context;
    public final SessionStore config;

    public InfoRequestHandler(AppContext context, SessionStore config) {
        this.context = context;
        this.config = config;
    }

    @Override
    public void addItem(EventListener3 untypedRequest) {
        // Throws ClassCastException unless the dispatcher passes an InfoRequest.
        InfoRequest request = (InfoRequest) untypedRequest;
        String serialNumber = this.config.getCardReaderSerialNumber().value;
        String readerType = CardReaderTypeHolder.getInstance().getType().value;
        InfoApiClient infoApi = this.context.infoApi;
        String login = infoApi.settings.credentials.getLogin();
        String password = infoApi.settings.credentials.getPassword();
        InfoService service = infoApi.service;
        InfoRequestBody body = new InfoRequestBody(login, password, readerType, serialNumber);
        InfoResponseListener listener = new InfoResponseListener(request);
        ResponseErrorHandler errorHandler = infoApi.errorHandler;
        ApiResponseCallback callback = new ApiResponseCallback<>(listener, errorHandler);
        // The cast throws if the service is not an InfoServiceImpl, and requireNonNull throws if
        // it is null. The value is not used afterwards.
        Objects.requireNonNull((InfoServiceImpl) service);
        RequestManager.instance.send(new InfoApiRequest(body), InfoApiResponse.class, new InfoApiCallback(callback));
    }

    @Override
    public boolean isEmpty() {
        return true;
    }

    @Override
    public boolean canAccept(TransactionListener5 untypedRequest) {
        return untypedRequest instanceof InfoEvent;
    }
}
