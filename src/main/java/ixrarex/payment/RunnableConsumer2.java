/*
 * Adapts a Runnable into a consumer of ApiResult2 that runs the action on each accept and ignores
 * the result.
 */
package ixrarex.payment;

public final class RunnableConsumer2 implements ChainableConsumer<ApiResult2> {
    public final Runnable action;

    public RunnableConsumer2(Runnable action) {
        this.action = action;
    }

    @Override
    public final void accept(ApiResult2 result) {
        action.run();
    }
}
