/*
 * Stateless mapping step that runs each Result through a new TaskRunner wrapping a fresh
 * ListFetchTask.
 */
package ixrarex.payment;

public final class ResponseMapper5 implements ThrowingFunction {
    public static final ResponseMapper5 INSTANCE = new ResponseMapper5();

    @Override
    public final Object apply(Object p1) {
        // Non-Result input throws ClassCastException.
        Result r = (Result)p1;
        ListFetchTask listFetch = new ListFetchTask();
        return (Result)new TaskRunner<>(listFetch).run(r);
    }
}
