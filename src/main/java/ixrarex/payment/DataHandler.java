package ixrarex.payment;

/**
 * Handler bound to one holder type, fixed by the Data parameter.
 */
public interface DataHandler<Data extends TypedHolder> extends HandlerBase {
    void handle(Data data);

    /**
     * A code the request reports while it runs, passed on as it came.
     */
    void onError(int code);
}
