/*
 * Tests whether a KeyRecord is present in the repository's key store. The match uses the key name
 * joined with its index, together with the record's label.
 */
package ixrarex.payment;

public final class KeyRecordPredicate implements ValuePredicate {
    public final KeyRepository repository;

    @Override
    public final boolean test(Object obj) {
        KeyRepository repository = this.repository;
        KeyRecord keyRecord = (KeyRecord) obj;

        // The index comes from valueOrDefault with an empty-string default and is appended to the
        // key name to form the lookup id.
        String keyId = keyRecord.keyName + ByteArrayUtil.valueOrDefault(keyRecord.keyIndex, "");
        String label = keyRecord.label;

        return repository.keyStore.contains(keyId, label);
    }

    public KeyRecordPredicate(KeyRepository repository) {
        this.repository = repository;
    }
}
