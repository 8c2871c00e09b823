package ixrarex.payment;

import ru.fenvavo.aisino_common.errors.CommandError;

/**
 * The delegate receives null for every error, so it learns that a command failed but not why.
 */
public final class NullErrorConsumer implements Consumer2 {

    public final Consumer2 delegate;

    public NullErrorConsumer(Consumer2 delegate) {
        this.delegate = delegate;
    }

    // Takes a command error and passes null on in its place
    @Override
    public final void accept(Object o) {
        CommandError error = (CommandError) o;
        delegate.accept(null);
    }
}
