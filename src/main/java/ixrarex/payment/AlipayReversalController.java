package ixrarex.payment;

/**
 * The presenter of an Alipay payment's reversal. DialogCallback2 hears how the reversal went and
 * shows its errors on this presenter's screen (the error dialog's finish and repeat act on this
 * presenter); FlowContext carries it to the retry dialog. What the reversal sends is the concrete
 * presenter's execute.
 */
public abstract class AlipayReversalController<ControllerData extends ProcessingParams>
        extends BaseTransactionPresenter<ControllerData> {

    public AlipayReversalController(ActivityContext activity, NavigationRouter router, ControllerData data) {
        super(activity, router, data);
    }
}
