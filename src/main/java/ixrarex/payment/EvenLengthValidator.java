/*
 * Accepts a null value or a string of even length, so "ab12" passes and "abc" fails; input that is
 * not a string throws ClassCastException at the cast.
 */
package ixrarex.payment;

import java.util.Objects;

public final class EvenLengthValidator implements ValuePredicate {

    public final InputOwner target;

    public EvenLengthValidator(InputOwner target) {
        this.target = target;
    }

    @Override
    public final boolean test(Object obj) {
        InputOwner target = this.target;
        String value = (String) obj;
        Objects.requireNonNull(target);
        return value == null || value.length() % 2 == 0;
    }
}
