package ixrarex.payment;

/**
 * Accepts a hex code only when it has an even number of digits, that is, whole bytes.
 */
public final class EvenLengthPredicate implements ValuePredicate<String> {
    public final ContactlessLimitFilter filter;

    public EvenLengthPredicate(ContactlessLimitFilter filter) {
        this.filter = filter;
    }

    @Override
    public final boolean test(String value) {
        return value.length() % 2 == 0;
    }
}
