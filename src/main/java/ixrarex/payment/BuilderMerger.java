/*
 * Merges two TextJoiner accumulators by appending the second one's buffered text onto the first,
 * then returns the first. The shared instance serves as both BinaryOperation and Combiner, and
 * combine simply forwards to apply.
 */
package ixrarex.payment;

import java.util.Objects;

public final class BuilderMerger implements BinaryOperation, Combiner {

    public static final BuilderMerger instance = new BuilderMerger();

    @Override
    public final Object apply(final Object currentEntry, final Object offer) {
        final TextJoiner the = (TextJoiner)currentEntry;
        final TextJoiner other = (TextJoiner)offer;
        Objects.requireNonNull(the);
        Objects.requireNonNull(other);
        StringBuilder otherBuilder = other.buffer;

        // A second joiner with no buffer adds nothing, so the first is returned unchanged.
        if (otherBuilder != null) {
            int otherLen = otherBuilder.length();
            StringBuilder thisBuilder = the.add();
            int otherInitLen = other.prefix.length();
            // Skips as many leading characters of the other buffer as its prefix has, so that
            // prefix is not copied again.
            thisBuilder.append(other.buffer, otherInitLen, otherLen);
        }
        return the;
    }

    /** A joining collector's combiner (ResultViewFragment's card number groups). */
    @Override
    public Object combine(Object first, Object second) {
        return apply(first, second);
    }
}
