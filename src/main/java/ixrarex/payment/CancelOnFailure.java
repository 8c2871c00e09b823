/*
 * A callback taking one argument: when called, it cancels the held call regardless of the
 * throwable passed, then returns VoidResult.INSTANCE.
 */
package ixrarex.payment;

public final class CancelOnFailure extends ArityLambda implements Converter2 {
    public final Call<?> job;

    @Override
    public Object convert(Object obj) {
        Throwable th = (Throwable) obj;
        this.job.cancel();
        return VoidResult.INSTANCE;
    }

    public CancelOnFailure(Call<?> call) {
        super(1);
        this.job = call;
    }
}
