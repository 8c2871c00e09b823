/*
 * Consumer that logs each PublicKeyInfo it receives at DEBUG level, through the logger of the pin
 * entry controller.
 */
package ixrarex.payment;

public final class DebugLogConsumer implements ChainableConsumer {
    public final PinEntryController controller;

    public DebugLogConsumer(PinEntryController pinEntryController) {
        this.controller = pinEntryController;
    }

    @Override
    public final void accept(Object obj) {
        Logger3 logger3 = this.controller.logger;
        LogLevel logLevel = LogLevel.DEBUG;
        // Any other input type throws ClassCastException here.
        PublicKeyInfo publicKeyInfo = (PublicKeyInfo) obj;
        // Passes a method reference rather than a string, so toString runs only if the logger
        // calls it.
        logger3.logLazy(logLevel, publicKeyInfo::toString, new Object[0]);
    }
}
