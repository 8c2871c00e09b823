package ixrarex.payment;

import ru.fenvavo.aisino_common.data.KeyData;
import ru.fenvavo.aisino_common.data.MasterKeyDto;
import ru.fenvavo.aisino_common.enums.MasterKeyType;

/**
 * A key to write into an Aisino reader as a master key: its value and check value, under the
 * master key type of the same name (the terminal's load key, TLK, for any other type).
 */
public class MasterKeyConverter {

    public MasterKeyDto convert(CardKey key) {
        MasterKeyType type = MasterKeyType.TLK;
        for (MasterKeyType candidate : MasterKeyType.values()) {
            if (candidate.name().equals(key.type.name())) {
                type = candidate;
            }
        }
        return new MasterKeyDto(new KeyData(null, key.checkValue, key.value), type);
    }
}
