package ixrarex.payment;

import java.security.PublicKey;
import java.util.List;
import java.util.Map;

/**
 * Everything a card reader is configured with, as TerminalConfigBuilder gathers it: application
 * ids, public keys, parameters by key type, and the settings the configuration was made from.
 */
public class ConfigRequest {

    /** Contact and contactless application ids with the operation settings. */
    public final ConfigParams keysSource;
    /** The CA public keys to write. */
    public final ItemsHolder keyType;
    /** Parameters to write, by key type. */
    public final Map<KeyType, KeyData2> keyMap;
    /** Set when the configuration must be written again (it was built with the network up). */
    public final boolean forceReload;
    public final List<Item> items;
    public final String sourceType;
    public final String sourceKey;
    public final ConfigSnapshot snapshot;
    public final List outputs;
    public final PublicKey publicKey;
    public final String processingCode;
    /** The connection part of the configuration, handed to the reader with a card read (Settings3). */
    public ConnectionInfo connection;
    /** The schema data the reader's screens are drawn with (ScreenData.schemaData); null when the configuration has none. */
    public Object schemaData;

    public ConfigRequest(ConfigParams keysSource, ItemsHolder keyType, Map<KeyType, KeyData2> keyMap,
                         boolean forceReload, List<Item> items, String sourceType, String sourceKey,
                         ConfigSnapshot snapshot, List outputs, PublicKey publicKey, String processingCode) {
        this.keysSource = keysSource;
        this.keyType = keyType;
        this.keyMap = keyMap;
        this.forceReload = forceReload;
        this.items = items;
        this.sourceType = sourceType;
        this.sourceKey = sourceKey;
        this.snapshot = snapshot;
        this.outputs = outputs;
        this.publicKey = publicKey;
        this.processingCode = processingCode;
    }
}
