package ixrarex.payment;

import ru.fenvavo.aisino_common.data.KeyData;
import ru.fenvavo.aisino_common.data.MasterKeyDto;
import ru.fenvavo.aisino_common.enums.MasterKeyType;

/**
 * A key to write into an Aisino reader as a master key: its value and check value, under the
 * master key type named as the key's master key form (the terminal's load key, TLK, without one).
 */
public class MasterKeyConverter {

    public MasterKeyDto convert(CardKey key) {
        MasterKeyType type = MasterKeyType.TLK;
        for (MasterKeyType candidate : MasterKeyType.values()) {
            if (key.algorithm != null && candidate.name().equals(key.algorithm.name())) {
                type = candidate;
            }
        }
        return new MasterKeyDto(new KeyData(null, key.checkValue, key.value), type);
    }
}
