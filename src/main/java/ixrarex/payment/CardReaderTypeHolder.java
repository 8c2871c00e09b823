/*
 * Keeps the current card reader's serial number and type in a preference store under two fixed
 * keys, with an in-memory copy of each. init must run before getInstance, which throws until then.
 * Reads fill a cache from the store on first use, saveType writes both keys in one commit and then
 * updates both caches, and clear writes nulls through saveType.
 */
package ixrarex.payment;

import java.util.Objects;

public class CardReaderTypeHolder {
    public static CardReaderTypeHolder instance;
    public final AppConfig2 preferences;
    public ReaderModel2 cachedType = null;
    public String cachedSerial = null;

    public String getSerialNumber() {
        if (cachedSerial == null) {
            // Only a null cache triggers a read, so while no serial is stored every call goes back
            // to the store.
            cachedSerial = ((PreferenceStore2) preferences).get("CurrentReaderHolderSerialNumber_GROUP_ID", null, String.class);
        }
        return cachedSerial;
    }

    public final ReaderModel2 loadType() {
        String jsonString = ((PreferenceStore2) preferences).get("CurrentReaderHolderType_GROUP_ID", null, String.class);
        // The type is stored as its code string and rebuilt with fromCode; no stored value gives
        // null.
        return jsonString != null ? ReaderModel2.fromCode(jsonString) : null;
    }

    public final void saveType(String serialNumber, ReaderModel2 type) {
        PreferenceStore2 manager = (PreferenceStore2) preferences;
        Objects.requireNonNull(manager);
        PreferenceEditor editor = new PreferenceEditor(manager);
        // A null type stores null under the type key.
        editor.put(type != null ? type.code : null, "CurrentReaderHolderType_GROUP_ID", String.class);
        editor.put(serialNumber, "CurrentReaderHolderSerialNumber_GROUP_ID", String.class);
        editor.editor.commit();
        // The caches change only after the commit, so they match what was written.
        this.cachedType = type;
        this.cachedSerial = serialNumber;
    }

    public CardReaderTypeHolder(AppConfig2 preferences) {
        this.preferences = preferences;
    }

    public static synchronized CardReaderTypeHolder getInstance() {
        if (instance == null) {
            throw new IllegalStateException("CardReaderType holder has not been initialized!");
        } else {
            return instance;
        }
    }

    public static synchronized void init(AppConfig2 preferences) {
        if (preferences == null) throw new IllegalArgumentException("Preferences manager can't be null");
        instance = new CardReaderTypeHolder(preferences);
    }

    public void clear() {
        synchronized (this) {
            this.cachedType = null;
            this.cachedSerial = null;
            this.saveType(null, null);
        }
    }

    public synchronized ReaderModel2 getType() {
        if (this.cachedType == null) {
            this.cachedType = this.loadType();
        }

        return this.cachedType;
    }
}
