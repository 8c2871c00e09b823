package ixrarex.payment;

/**
 * The core and controller that AppBase.setLocale locks and updates when the language changes.
 */
public class DefaultLanguageSwitcher implements LanguageSwitcher {
    public final InterfaceManager core;
    public final TransactionController controller;

    public DefaultLanguageSwitcher(InterfaceManager core, TransactionController controller) {
        this.core = core;
        this.controller = controller;
    }
}
