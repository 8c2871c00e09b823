package ixrarex.payment;

import java.util.List;

/**
 * Runs once the reader search has started for the only reader type found: that type is selected
 * on the controller's reader.
 */
public final class ReaderSearchCallback implements Runnable {
    public final CardReaderController controller;
    public final List<CardReaderTypeToUse> readerTypes;

    public ReaderSearchCallback(CardReaderController controller, List<CardReaderTypeToUse> readerTypes) {
        this.controller = controller;
        this.readerTypes = readerTypes;
    }

    @Override
    public final void run() {
        controller.getReaderView().select(readerTypes.get(0));
    }
}
