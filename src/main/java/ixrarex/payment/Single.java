package ixrarex.payment;

/**
 * Base of the streams that deliver one value or an error to a {@link SingleObserver}. Subclasses do
 * the work in subscribeActual.
 */
public abstract class Single<T> implements SingleSource<T> {

    public abstract void subscribeActual(SingleObserver<? super T> observer);

    @Override
    public final void subscribe(SingleObserver<? super T> observer) {
        if (observer == null) {
            throw new NullPointerException("observer is null");
        }
        try {
            subscribeActual(observer);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            NullPointerException npe = new NullPointerException("subscribeActual failed");
            npe.initCause(e);
            throw npe;
        }
    }
}
