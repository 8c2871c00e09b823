/*
 * Refreshes the stored record for one terminal key, then decides whether that key must be written
 * again. Each task is a map entry whose value is a KeyData2. Its key type is used to re-read and
 * parse the stored record into KeyHolder's keyMap. An MD5 of the entry's kcv is then compared with
 * the hash in that record. A WriteKeyCommand is added to writeQueue when the hashes differ, when
 * either hash is missing, or when keyStore.sticky is set.
 */
package ixrarex.payment;

import java.util.Map;
import java.util.Queue;

/**
 * Сверяет хэш терминального ключа с сохранённым и при необходимости добавляет команду записи в очередь.
 */
public final class KeyLoadConsumer implements ChainableConsumer {
    /**
     * Only its sticky flag is read here; when it is true, a write is queued even if the hashes
     * match.
     */
    public final IterativeCallback keyStore;

    /**
     * Настройки для запроса на получение терминальных ключей.
     */
    public final TerminalKeysConfig keyConfig;

    /**
     * Очередь команд для записи.
     */
    public final Queue writeQueue;

    @Override
    public final void accept(Object task) {
        Map.Entry entry = (Map.Entry) task;
        KeyData2 value = (KeyData2) entry.getValue();
        // Built from the incoming key plus the config's inputData pair, and carried by any
        // WriteKeyCommand queued at the end.
        RequestData writeData = new RequestData(value, this.keyConfig.inputData, this.keyConfig.inputDataExtra);
        KeyType keyType = ((KeyData2) entry.getValue()).keyType;
        String inputData = this.keyConfig.inputData;
        String inputDataExtra = this.keyConfig.inputDataExtra;
        KeyHolder storage = KeyHolder.getInstance();
        Log2.debug("loadTerminalKeysDB inputData " + inputData + ", " + inputDataExtra);
        try {
            // Replaces this key type's keyMap entry with the parsed stored record; if reading or
            // parsing throws, the entry is removed instead, leaving no record for that type.
            storage.keyMap.put(keyType, JsonMapper.getInstance().fromJson(storage.readKeyData(keyType.name(), inputData, inputDataExtra), new StoredKeyToken()));
        } catch (Exception e) {
            storage.keyMap.remove(keyType);
            Log2.error(e);
        }
        String keyValue = ((KeyData2) entry.getValue()).kcv;
        KeyType hashKeyType = ((KeyData2) entry.getValue()).keyType;
        KeyData2 keyData = (KeyData2) entry.getValue();
        KeyHolder hashStorage = KeyHolder.getInstance();
        Log2.debug("getKeyHash");
        KeyEntry storedEntry = hashStorage.keyMap.get(hashKeyType);
        String storedHash = storedEntry != null ? storedEntry.hash : null;
        String hash = KeyHolder.md5(keyValue);
        boolean equals;
        // A missing hash on either side counts as a mismatch, e.g. no stored record → storedHash
        // null → equals false → a write is queued.
        if (hash != null && storedHash != null) {
            Log2.debug(String.format("terminal keys data %b", Boolean.valueOf(hash.equals(storedHash))));
            equals = hash.equals(storedHash);
        } else {
            Log2.debug("terminal keys data false");
            equals = false;
        }
        if (!equals || this.keyStore.sticky) {
            this.writeQueue.add(new WriteKeyCommand(writeData, keyData));
            Log2.debug("WriteKeyCommand added");
        }
    }

    public KeyLoadConsumer(IterativeCallback keyStore, TerminalKeysConfig keyConfig, Queue writeQueue) {
        this.keyStore = keyStore;
        this.keyConfig = keyConfig;
        this.writeQueue = writeQueue;
    }
}
