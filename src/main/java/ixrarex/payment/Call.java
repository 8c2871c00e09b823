/*
 * Contract for a typed request call: run it synchronously or with a callback, cancel, check, or
 * clone it.
 */
package ixrarex.payment;

import java.io.IOException;

public interface Call<T> extends Cloneable {
    HttpRequest getRequest();

    ApiResult<T> execute() throws IOException;

    void enqueue(ApiCallback<T> callback);

    void cancel();

    boolean isExecuted();

    Call<T> cloneCall();
}
