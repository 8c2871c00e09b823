package ixrarex.payment;

/**
 * The accumulator of a joining collector: appends each element to the joiner, after the
 * delimiter once the joiner holds one.
 */
public final class JoinerAccumulator implements OperationFactory<TextJoiner, CharSequence> {
    public static final JoinerAccumulator INSTANCE = new JoinerAccumulator();

    @Override
    public void accept(TextJoiner joiner, CharSequence element) {
        joiner.add().append(element);
    }
}
