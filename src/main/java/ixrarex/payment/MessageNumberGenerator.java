package ixrarex.payment;

import java.util.UUID;

/**
 * Numbers the messages sent to the server: a UUID made once per installation, followed by a
 * sequence that grows by one with each message. Both are kept in the preferences; callers
 * synchronize on the generator while they take a number.
 */
public final class MessageNumberGenerator {
    /** Set once at start-up; messages cannot be built before. */
    public static MessageNumberGenerator instance;

    public final AppConfig2 storage;
    public String uuid;
    public Integer sequence;

    public MessageNumberGenerator(AppConfig2 storage) {
        this.storage = storage;
    }

    /**
     * Makes and stores the installation's UUID when none is stored yet.
     */
    public void checkState() {
        PreferenceStore2 store = (PreferenceStore2) storage;
        if (store.get("MSGNUM_UUID", null, String.class) == null) {
            String newUuid = UUID.randomUUID().toString();
            ((PreferenceEditor) store.edit(newUuid, "MSGNUM_UUID", String.class)).editor.commit();
            this.uuid = newUuid;
        }
    }

    /** The message number: the UUID and the sequence joined by a dash. */
    public static String formatNumber(String uuid, Integer sequence) {
        return uuid + "-" + sequence;
    }
}
