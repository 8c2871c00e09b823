/*
 * Abstract base that stores a context and an error view once, at construction; subclasses
 * implement process, which takes its own context argument.
 */
package ixrarex.payment;

public abstract class BaseOperation {
    public final ActivityContext context;
    public final ErrorView listener;

    public BaseOperation(ActivityContext context, ErrorView listener) {
        this.context = context;
        this.listener = listener;
    }

    public abstract void process(ActivityContext context);
}
