/*
 * Base for outgoing JSON messages, whose constructor fills the common header fields so that each
 * subclass instance is ready to serialize. First it builds a message number from a stored UUID and
 * a sequence counter under the generator's lock, and commits the incremented counter before
 * leaving that lock. It then reads the phone id, language, device id, last session, security
 * params and device type from AppCore state, taking each settings object's lock where the code
 * does so. MessageNumberGenerator.instance must be set before any message is built, or
 * construction throws.
 */
package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public abstract class BaseMessage extends JsonMessage {

    /**
     * уникальный номер сообщения
     */
    @FieldSerialization
    @SerializedName("@MsgNum")
    private String msgNum;

    /**
     * IMEI телефона
     */
    @FieldSerialization
    @SerializedName("PhoneIMEI")
    private String phoneImei;

    /**
     * желаемый язык для ответных сообщений
     */
    @FieldSerialization
    @SerializedName("Lang")
    private String language;

    /**
     * идентификатор устройства
     */
    @FieldSerialization
    @SerializedName("DevID")
    public Integer devId;

    /**
     * текущая сессия
     */
    @FieldSerialization
    @SerializedName("Session")
    public String session;

    /**
     * параметры безопасности
     */
    @FieldSerialization
    @SerializedName("Security")
    public SecurityParams security;

    /**
     * тип устройства
     */
    @FieldSerialization
    @SerializedName("DeviceType")
    private String deviceType;

    /**
     * Fails with IllegalStateException while MessageNumberGenerator.instance is null, before any
     * field is set.
     */
    public BaseMessage() {
        MessageNumberGenerator generator;
        synchronized (MessageNumberGenerator.class) {
            generator = MessageNumberGenerator.instance;
            if (generator == null) {
                throw new IllegalStateException("MessageCore number generator has not been initialized!");
            }
        }
        DeviceType value = null;
        String number;
        synchronized (generator) {
            generator.checkState();
            // The UUID and sequence are read from storage on first use and then cached on the
            // generator, and a missing sequence starts at 0. For example, a stored sequence of 41
            // gives a number formatted from 41 and stores 42.
            if (generator.uuid == null) {
                generator.uuid = ((PreferenceStore2) generator.storage).get("MSGNUM_UUID", null, String.class);
            }
            String uuid = generator.uuid;
            if (generator.sequence == null) {
                Integer initialSequence = 0;
                generator.sequence = ((PreferenceStore2) generator.storage).get("SEQUENCE_KEY", initialSequence, Integer.class);
            }
            number = MessageNumberGenerator.formatNumber(uuid, generator.sequence);
            // persist the next sequence value right away
            Integer nextSequence = generator.sequence = generator.sequence.intValue() + 1;
            ((PreferenceEditor) ((PreferenceStore2) generator.storage).edit(nextSequence, "SEQUENCE_KEY", Integer.class)).editor.commit();
        }
        this.msgNum = number;

        Objects.requireNonNull(AppCore.getInstance());
        this.phoneImei = AppCore.deviceInfo.deviceId;

        Objects.requireNonNull(AppCore.getInstance());
        LanguageSettings languageSettings = AppCore.languageSettings;
        String currentLanguage;
        synchronized (languageSettings) {
            currentLanguage = languageSettings.language;
        }
        this.language = currentLanguage;

        this.devId = DeviceIdStore.getInstance().getDeviceId();

        Objects.requireNonNull(AppCore.getInstance());
        SessionSettings sessionSettings = AppCore.sessionSettings;
        String lastSession;
        synchronized (sessionSettings) {
            // The last session is loaded lazily from "lastUsedSession" and cached, and it stays
            // null when nothing is stored, leaving session null.
            if (sessionSettings.lastSession == null) {
                sessionSettings.lastSession = ((PreferenceStore2) sessionSettings.storage).get("lastUsedSession", null, String.class);
            }
            lastSession = sessionSettings.lastSession;
        }
        this.session = lastSession;

        // createSecurity is final, so a subclass cannot override this call while the object is
        // still under construction.
        this.security = this.createSecurity();

        Objects.requireNonNull(AppCore.getInstance());
        TerminalType mode = AppCore.deviceInfo.config.terminalType;
        // Mapping depends on TerminalType declaration order: 0 and 2 give OTHER, 1 gives SOFT_POS,
        // and any other ordinal throws. A null mode leaves deviceType null.
        if (mode != null) {
            int ordinal = mode.ordinal();
            if (ordinal != 0) {
                if (ordinal == 1) {
                    value = DeviceType.SOFT_POS;
                } else {
                    if (ordinal != 2) {
                        throw new IllegalArgumentException("Wrong device type!");
                    }
                    value = DeviceType.OTHER;
                }
            } else {
                value = DeviceType.OTHER;
            }
        }

        if (value != null) {
            this.deviceType = value.code;
        }

    }

    /**
     * Reads the current token under the settings lock and pairs it with the device security key;
     * calling it again later picks up a token that has changed since construction.
     */
    public final SecurityParams createSecurity() {
        Objects.requireNonNull(AppCore.getInstance());
        SecurityTokenSettings securitySettings = AppCore.securitySettings;
        String token;
        synchronized (securitySettings) {
            token = securitySettings.token;
        }
        Objects.requireNonNull(AppCore.getInstance());
        return SecurityParams.create(token, AppCore.deviceInfo.securityKey);
    }
}
