/*
 * Emitter that, on every subscribe, immediately and synchronously reports InitStatus.SUCCESS to
 * the subscriber.
 */
package ixrarex.payment;

public final class ResultHandler3 implements ValueEmitter<InitStatus> {

    public static final ResultHandler3 INSTANCE = new ResultHandler3();

    @Override
    public final void subscribe(final ResultCallback2<InitStatus> emitter) {
        emitter.onSuccess(InitStatus.SUCCESS);
    }

}
