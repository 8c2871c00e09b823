package ixrarex.payment;

import java.util.EnumSet;
import java.util.Set;

/**
 * The SDK core: what the processing server told it (dataManager) and the options of its requests.
 */
public class SdkCore implements SdkCoreApi {

    public final DataManager dataManager;

    public SdkCore() {
        this(null);
    }

    /** A core whose payment methods' settings are those of the terminal configuration kept in storage. */
    public SdkCore(ModuleRegistry storage) {
        dataManager = new DataManager(storage == null ? null : storage.receiptTemplates);
        dataManager.session.sessions = storage == null ? null : storage.sessions;
    }

    /** The core's requests go with the client's default options. */
    @Override
    public RequestOptions requestContext() {
        return RequestManager.instance.defaultOptions;
    }

    /**
     * The card readers the core supports, the receipt settings of each payment method and the
     * server session.
     */
    public static class DataManager {
        public final SchemeSupport schemeSupport = new SchemeSupport();
        public final ReceiptStore receiptStore;
        public final Session session = new Session();

        public DataManager(ReceiptTemplatesHolder templates) {
            receiptStore = new ReceiptStore(templates);
        }
    }

    public static class SchemeSupport {
        public final Set<ReaderModel> models = EnumSet.noneOf(ReaderModel.class);

        public synchronized boolean supports(ReaderModel model) {
            return models.contains(model);
        }
    }

    /** The server session: the sign-in's active session (SessionDataSaver.storeSession). */
    public static class Session {
        public SessionsHolder sessions;

        public String getSessionId() {
            return sessions == null ? null : sessions.getSession();
        }
    }
}
