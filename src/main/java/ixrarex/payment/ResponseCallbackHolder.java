/*
 * Keeps only the ActivityContext supplier from the arguments passed to its constructor.
 */
package ixrarex.payment;

public class ResponseCallbackHolder {
    public final Supplier2<ActivityContext> callback;

    public ResponseCallbackHolder(String msg, HostResponse hostResponse, Supplier2<ActivityContext> callback, HostOptions options) {
        this.callback = callback;
    }
}
