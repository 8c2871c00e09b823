package ixrarex.payment;

/**
 * The combiner of a joining collector: appends the right joiner's elements (without its prefix)
 * to the left one as one more element; an empty right joiner leaves the left one as it is.
 */
public final class JoinerCombiner implements Combiner<TextJoiner, TextJoiner, TextJoiner> {
    public static final JoinerCombiner INSTANCE = new JoinerCombiner();

    @Override
    public TextJoiner combine(TextJoiner left, TextJoiner right) {
        if (right.buffer != null) {
            left.add().append(right.buffer, right.prefix.length(), right.buffer.length());
        }
        return left;
    }
}
