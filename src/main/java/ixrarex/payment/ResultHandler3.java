package ixrarex.payment;

/**
 * Stateless. Every subscriber immediately gets InitStatus.SUCCESS, with no other outcome.
 */
public final class ResultHandler3 implements ResultSource {

    public static final ResultHandler3 INSTANCE = new ResultHandler3();

    @Override
    public final void subscribe(final ResultEmitter emitter) {
        emitter.onResult(InitStatus.SUCCESS);
    }

}
