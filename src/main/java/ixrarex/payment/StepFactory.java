package ixrarex.payment;

/**
 * Makes the steps that end an operation: what is printed once it is done (the fiscal receipt, the
 * card slip, or both) and who is told how the printing went. Each step makes a new processor
 * every time it is asked for one.
 */
public class StepFactory {
    public final ReceiptDataProvider receiptData;
    public final FiscalPrinterPresenter printContext;
    public final Supplier2<ActivityContext> activityProvider;
    public final PaymentMethod paymentMethod;

    public StepFactory(ReceiptDataProvider receiptData, FiscalPrinterPresenter printContext,
                       Supplier2<ActivityContext> activityProvider, PaymentMethod paymentMethod) {
        this.receiptData = receiptData;
        this.printContext = printContext;
        this.activityProvider = activityProvider;
        this.paymentMethod = paymentMethod;
    }

    /** One step: makes the processor that prints and then runs onClose. */
    public interface Step {
        BaseTaskListener createProcessor(Runnable onClose);
    }

    /** Makes a step's processor for a request. */
    public interface ProcessorFactory {
        BaseTaskListener create(ProcessorRequest request);
    }

    public ReceiptBuilder receiptBuilder() {
        return new ReceiptBuilder(receiptData, paymentMethod);
    }

    public SlipBuilder slipBuilder() {
        return new SlipBuilder(new SlipSettings(activityProvider), paymentMethod);
    }

    /** The fiscal receipt and the card slip. */
    public Step createFirstStep() {
        return new OperationStep(this, new FullReceiptFactory(this));
    }

    /** The fiscal receipt alone. */
    public Step createSecondStep() {
        return new OperationStep(this, new FiscalReceiptFactory(this));
    }

    /** The receipts of a completed operation: both for a card, the fiscal receipt otherwise. */
    public Step operationStep() {
        return paymentMethod == PaymentMethod.CARD ? createFirstStep() : createSecondStep();
    }

    /** The slip of a reversed operation. */
    public Step reversalStep() {
        return new OperationStep(this, new SlipFactory(this));
    }

    /** The slip of a declined operation. */
    public Step errorStep() {
        return new OperationStep(this, new DeclineSlipFactory(this));
    }

    public static final class FullReceiptFactory implements ProcessorFactory {
        public final StepFactory steps;

        public FullReceiptFactory(StepFactory steps) {
            this.steps = steps;
        }

        @Override
        public BaseTaskListener create(ProcessorRequest request) {
            return new PrintReceiptFullStrategy(steps.receiptBuilder(), steps.slipBuilder(),
                    steps.activityProvider, steps.printContext, request.createHandler());
        }
    }

    public static final class FiscalReceiptFactory implements ProcessorFactory {
        public final StepFactory steps;

        public FiscalReceiptFactory(StepFactory steps) {
            this.steps = steps;
        }

        @Override
        public BaseTaskListener create(ProcessorRequest request) {
            return new FiscalPrintAction(steps.receiptBuilder(), steps.activityProvider,
                    steps.printContext, request.createHandler());
        }
    }

    public static final class SlipFactory implements ProcessorFactory {
        public final StepFactory steps;

        public SlipFactory(StepFactory steps) {
            this.steps = steps;
        }

        @Override
        public BaseTaskListener create(ProcessorRequest request) {
            return new SlipPrintStrategy(steps.slipBuilder(), steps.activityProvider,
                    steps.printContext, request.createHandler());
        }
    }

    public static final class DeclineSlipFactory implements ProcessorFactory {
        public final StepFactory steps;

        public DeclineSlipFactory(StepFactory steps) {
            this.steps = steps;
        }

        @Override
        public BaseTaskListener create(ProcessorRequest request) {
            return new CardTransactionFlowController(steps.slipBuilder(), steps.activityProvider,
                    steps.printContext, request.createHandler());
        }
    }
}
