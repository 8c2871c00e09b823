package ixrarex.payment;

/**
 * Shows what stops a reader search (a module that is off or absent) as a message whose closing
 * finishes the controller's activity.
 */
public final class ReaderSearchContext implements OperationFactory<String, String> {
    public final CardReaderController controller;

    public ReaderSearchContext(CardReaderController controller) {
        this.controller = controller;
    }

    @Override
    public final void accept(String title, String message) {
        controller.showMessage(title, message);
    }
}
