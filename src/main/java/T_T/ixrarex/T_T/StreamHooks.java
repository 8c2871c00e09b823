package T_T.ixrarex.T_T;

import ixrarex.payment.ThrowingFunction;

/**
 * Stream hooks: every newly built stream passes through applyAssemblyHook, which hands it to the
 * assembly hook when one is set.
 */
public final class StreamHooks {

    /**
     * Applied to each stream built through applyAssemblyHook; null leaves the streams as they are.
     */
    public static volatile ThrowingFunction<PollingObservable, PollingObservable> onAssembly;

    private StreamHooks() {
    }

    @SuppressWarnings("unchecked")
    public static <T> PollingObservable<T> applyAssemblyHook(PollingObservable<T> source) {
        ThrowingFunction<PollingObservable, PollingObservable> hook = onAssembly;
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
