/*
 * Callback contract with error, completion and subscription signals and no per-item callback.
 */
package ixrarex.payment;

public interface Emitter {
    void onError(Throwable error);

    void onComplete();

    void onSubscribe(Disposable disposable);
}
