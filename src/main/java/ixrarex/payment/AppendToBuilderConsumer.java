/*
 * Shared pair consumer that casts its arguments to a joiner and a text, then appends the text to
 * the result of the joiner's add().
 */
package ixrarex.payment;

public final class AppendToBuilderConsumer implements PairConsumer {

    public static final AppendToBuilderConsumer INSTANCE = new AppendToBuilderConsumer();

    @Override
    public final void accept(Object t, Object u) {
        TextJoiner joiner = (TextJoiner) t;
        CharSequence text = (CharSequence) u;
        joiner.add().append(text);
    }
}
