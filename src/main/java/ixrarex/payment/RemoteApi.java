package ixrarex.payment;

/**
 * The request manager under the name the users list sends through: RequestManager extends this
 * class, so RemoteApi.instance and RequestManager.instance are one field.
 */
public abstract class RemoteApi {

    public static RequestManager instance;
}
