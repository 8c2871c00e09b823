package ixrarex.payment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The interface core's configuration runner (InterfaceManager.config) as the screens read it
 * (NavigationRouter.getProvider): the terminal's settings, merchant and activation methods from
 * the SDK core (terminal), read under the interface core's lock.
 */
public class ConfigProvider5 extends PaymentConfigHolder {

    public final InterfaceManager lock;
    public final TransactionController terminal;

    public ConfigProvider5(InterfaceManager state, CommandDispatcher executor, TransactionController router,
                           HistoryStack queue, SessionStore sink) {
        super(state, executor, router, queue, sink);
        this.lock = state;
        this.terminal = router;
    }

    /** The terminal's transaction settings as the server last sent them; null before that. */
    public TransactionSettings getSettings() {
        synchronized (lock) {
            return new TransactionSettingsConverter().convert(terminal.dataStore.settings.settings);
        }
    }

    public MerchantInfo getMerchantInfo() {
        synchronized (lock) {
            return terminal.getMerchantInfo();
        }
    }

    /**
     * The activation methods the core offers: login, e-mail and phone, and the card reader once
     * the core supports a reader.
     */
    public List<LoginMethod> getLoginMethods() {
        List<LoginMethod> methods = new ArrayList<>(Arrays.asList(LoginMethod.LOGIN, LoginMethod.EMAIL, LoginMethod.PHONE));
        SdkCore.SchemeSupport readers = ((SdkCore) terminal.sdkComponents.core).dataManager.schemeSupport;
        synchronized (readers) {
            if (!readers.models.isEmpty()) {
                methods.add(LoginMethod.READER);
            }
        }
        return methods;
    }
}
