package T_T.ixrarex.T_T;

import ixrarex.payment.ThrowingFunction;

/**
 * Stream hooks: every newly built stream passes through Q, which hands it to the assembly hook
 * when one is set.
 */
public final class o31 {

    /** Applied to each stream built through Q; null leaves the streams as they are. */
    public static volatile ThrowingFunction<xy0, xy0> onAssembly;

    private o31() {
    }

    @SuppressWarnings("unchecked")
    public static <T> xy0<T> Q(xy0<T> source) {
        ThrowingFunction<xy0, xy0> hook = onAssembly;
        if (hook == null) {
            return source;
        }
        try {
            return hook.apply(source);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
