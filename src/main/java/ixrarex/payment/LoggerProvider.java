/*
 * Singleton ValueProvider whose get calls MrProvider2.INSTANCE.get(), casts the result to
 * ValidatedService and returns what its validate returns.
 */
package ixrarex.payment;

public final class LoggerProvider implements ValueProvider {

    public final static ValueProvider INSTANCE = new LoggerProvider();

    @Override
    public final Object get() {
        ThreadUtils threadUtils = AppConstants.threadUtils;
        return ((ValidatedService) MrProvider2.INSTANCE.get()).validate();
    }
}
