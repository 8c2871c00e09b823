package ixrarex.payment;

/**
 * The request manager under the name the users list sends through: RemoteApi.instance is
 * RequestManager.instance, read when this class is first used (the app makes the manager at start,
 * before any screen sends a request).
 */
public final class RemoteApi {

    public static final RequestManager instance = RequestManager.instance;

    private RemoteApi() {
    }
}
