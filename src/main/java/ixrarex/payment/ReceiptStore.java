package ixrarex.payment;

import java.util.AbstractMap;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The server's settings for each payment method; read and written under its lock. The operations
 * a method allows are those the terminal configuration lists for it (its PaymentInstruments, which
 * the sign-in keeps as the receipt templates of each instrument, SessionDataSaver.storeCategories),
 * read as the configuration stands now; a setting put for a method goes before them.
 */
public class ReceiptStore {

    /** The terminal configuration's receipt templates (ModuleRegistry.receiptTemplates); null for none. */
    public final ReceiptTemplatesHolder templates;

    /** The settings put for a method. */
    public final Map<PaymentMethod, ReceiptTypeConfig> overrides = new EnumMap<>(PaymentMethod.class);

    /** Each configured method's settings, made anew from the templates on each read. */
    public final Map<PaymentMethod, ReceiptTypeConfig> configs = new AbstractMap<PaymentMethod, ReceiptTypeConfig>() {
        @Override
        public Set<Map.Entry<PaymentMethod, ReceiptTypeConfig>> entrySet() {
            return current().entrySet();
        }
    };

    public ReceiptStore(ReceiptTemplatesHolder templates) {
        this.templates = templates;
    }

    public synchronized void put(PaymentMethod method, ReceiptTypeConfig config) {
        overrides.put(method, config);
    }

    /** A method the server has not configured gets an empty config. */
    public synchronized ReceiptTypeConfig getConfig(PaymentMethod method) {
        ReceiptTypeConfig config = configs.get(method);
        return config != null ? config : ReceiptTypeConfig.empty();
    }

    /**
     * The methods the templates name (an instrument and a payment method share their names), with
     * the operations each lists; the templates keep no key settings, so those stay off as for a
     * method the server said nothing about.
     */
    public Map<PaymentMethod, ReceiptTypeConfig> current() {
        Map<PaymentMethod, ReceiptTypeConfig> all = new EnumMap<>(PaymentMethod.class);
        if (templates != null) {
            synchronized (templates) {
                for (Map.Entry<?, ReceiptTemplate> entry : templates.templates.entrySet()) {
                    List<TransactionType2> lines = entry.getValue().lines;
                    for (PaymentMethod method : PaymentMethod.values()) {
                        if (lines != null && method.name().equals(String.valueOf(entry.getKey()))) {
                            Set<TransactionType2> allowed = EnumSet.noneOf(TransactionType2.class);
                            allowed.addAll(lines);
                            all.put(method, new ReceiptTypeConfig(allowed, new ReceiptTypeConfig.Settings(false)));
                        }
                    }
                }
            }
        }
        synchronized (this) {
            all.putAll(overrides);
        }
        return all;
    }
}
