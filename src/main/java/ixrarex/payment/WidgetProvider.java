/*
 * A singleton provider that returns create() of the TerminalConfig held by
 * SharedConfigProvider.instance.
 */
package ixrarex.payment;

public final class WidgetProvider implements ValueProvider {

    public static final ValueProvider INSTANCE = new WidgetProvider();

    @Override
    public final Object get(){
        ThreadUtils constants = AppConstants.threadUtils;
        return ((TerminalConfig)SharedConfigProvider.instance.get()).create();
    }
}
