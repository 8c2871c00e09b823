package ixrarex.payment;

/**
 * The base of the register tasks under the name they extend and call (findCachedEntry): the same
 * step handler as BaseStateHandler, built from the same four parts.
 */
public abstract class BaseTask<H extends CardPaymentView> extends BaseStateHandler<H> {
    public BaseTask(ModuleRegistry context,
                    ResultCallback5<H, ?> handlerFactory,
                    ConfirmationFlow<H, ?> converter,
                    LocationHelper dataSource) {
        super(context, handlerFactory, converter, dataSource);
    }
}
