package ixrarex.payment;

/**
 * A step of StepFactory: its processors print through the factory's print context and report to
 * a handler made from the request.
 */
public class OperationStep implements StepFactory.Step {
    public final StepFactory stepFactory;
    public final StepFactory.ProcessorFactory processorFactory;

    public OperationStep(StepFactory stepFactory, StepFactory.ProcessorFactory processorFactory) {
        this.stepFactory = stepFactory;
        this.processorFactory = processorFactory;
    }

    /** Without a request listener, onClose runs after the printing as after a failed one. */
    @Override
    public BaseTaskListener createProcessor(Runnable onClose) {
        return processorFactory.create(new ProcessorRequest(stepFactory.printContext, null, onClose, onClose));
    }
}
