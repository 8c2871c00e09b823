/*
 * Immutable bundle of inputs for loading terminal keys. It holds source parameters, a
 * KeyType-to-KeyData2 map, a forceReload flag, terminal ids, the inputData pair, a Key, hash
 * settings, commands and a key hash. KeyLoadConsumer reads inputData and inputDataExtra from it
 * when building write requests and reading stored keys.
 */
package ixrarex.payment;

import java.security.Key;
import java.util.HashMap;
import java.util.List;

/**
 * Параметры загрузки терминальных ключей.
 */
public class TerminalKeysConfig {

    public final ConfigParams keysSource;

    public final ItemsHolder keyType;

    public final HashMap<KeyType, KeyData2> keyMap;

    public final boolean forceReload;

    /**
     * Filled from the constructor's terminalIds argument.
     */
    public final List<Item> users;

    /**
     * Используется при чтении ключей и в логе.
     */
    public final String inputData;

    /**
     * Используется при чтении ключей и в логе.
     */
    public final String inputDataExtra;

    public final Key key;

    public final ConfigSnapshot hashAlgorithm;

    public final List<ConnectionParams> commands;

    public final String keyHash;

    /**
     * References are stored as passed; the map and lists are not copied, so later changes made by
     * the caller show through.
     */
    public TerminalKeysConfig(ConfigParams keysSource, ItemsHolder keyType, HashMap<KeyType, KeyData2> keyMap, boolean forceReload, List<Item> terminalIds, String inputData, String inputDataExtra, ConfigSnapshot hashAlgorithm, List<ConnectionParams> commands, Key key, String keyHash) {
        this.keysSource = keysSource;
        this.keyType = keyType;
        this.keyMap = keyMap;
        this.forceReload = forceReload;
        this.users = terminalIds;
        this.inputData = inputData;
        this.inputDataExtra = inputDataExtra;
        this.key = key;
        this.hashAlgorithm = hashAlgorithm;
        this.commands = commands;
        this.keyHash = keyHash;
    }
}
