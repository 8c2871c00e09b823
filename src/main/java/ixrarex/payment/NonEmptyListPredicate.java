package ixrarex.payment;

import java.util.List;

import T_T.ixrarex.T_T.o41;

public final class NonEmptyListPredicate<T> implements Predicate<List<T>> {
    public final Predicate<T> elementPredicate;

    public NonEmptyListPredicate(Predicate<T> elementPredicate) {
        this.elementPredicate = elementPredicate;
    }

    @Override
    public boolean test(List<T> elements) {
        boolean result = false;
        // A null list gives false before any stream is built.
        if (elements == null) {
            return false;
        }
        // valid only when no element is rejected
        if (((Long) ((h81) ((h81) ((h81) RxPlugins.stream(o41.e(elements), false)).b(new RejectPredicate(this))).v(InvalidElementLogger.INSTANCE)).j(new b81(s81.REFERENCE))).longValue() == 0L) {
            result = true;
        }
        return result;
    }
}
