package ixrarex.payment;

/**
 * The info API as the core's request handlers use it (AppContext.infoApi): its settings (stored
 * credentials), its service and the handler of its failed requests.
 */
public class InfoApiClient {
    public final InfoApiSettings settings;
    public final InfoService service;
    public final ResponseErrorHandler errorHandler;

    public InfoApiClient(InfoApiSettings settings, InfoService service, ResponseErrorHandler errorHandler) {
        this.settings = settings;
        this.service = service;
        this.errorHandler = errorHandler;
    }
}
