package ixrarex.payment;

/**
 * Logs each Mastercard application that goes into the reader profile.
 */
public final class ReaderProfileConsumer implements ChainableConsumer<ApplicationId> {
    public static final ReaderProfileConsumer INSTANCE = new ReaderProfileConsumer();

    @Override
    public void accept(ApplicationId aid) {
        Log2.info(aid::toString);
    }
}
