package ixrarex.payment;

/**
 * A step's request for a value the session holds under a key, with the value it takes when the
 * session holds none (LoadRequestAction answers it).
 *
 * @param <T> the value's type
 */
public interface DefaultableRequest<T extends NamedContract> extends Request<T> {

    String getKey();

    T getDefault();
}
