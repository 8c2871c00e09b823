package ixrarex.payment;

/**
 * Only the callback supplier is kept. The message, response and options are not stored.
 */
public class ResponseCallbackHolder {
    public final Supplier2<HostActivity> callback;

    public ResponseCallbackHolder(String msg, HostResponse hostResponse, Supplier2<HostActivity> callback, HostOptions options) {
        this.callback = callback;
    }
}
