package ixrarex.payment;

/**
 * Answer of the reader types list: the type the user picked goes to the controller, which
 * connects to it.
 */
public final class ReaderTypesCallback implements Listener4 {
    public final CardReaderController controller;

    public ReaderTypesCallback(CardReaderController controller) {
        this.controller = controller;
    }

    @Override
    public final void onEvent(Event2 event) {
        controller.onCardReaderTypeSelected((CardReaderTypeToUse) event.payload);
    }
}
