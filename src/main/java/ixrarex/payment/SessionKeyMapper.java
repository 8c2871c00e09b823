package ixrarex.payment;

import ru.fenvavo.aisino_common.data.KeyData;
import ru.fenvavo.aisino_common.data.SessionKeyDto;
import ru.fenvavo.aisino_common.enums.SessionKeyType;

public class SessionKeyMapper extends NullSafeConverter2<CardKey, SessionKeyDto> {
    /**
     * Copies the check value and the key's value as the reader takes it (hex, as MasterKeyConverter
     * writes a master key; the key carries no slot index, so the reader places it by its type) and
     * maps the key type.
     */
    @Override
    public SessionKeyDto convertNonNull(CardKey key) {
        return new SessionKeyDto(new KeyData(null, key.checkValue, key.value), toSessionKeyType(key.type));
    }

    /**
     * Only LayerKeyType ordinals 4, 5 and 6 are session keys, becoming AK, PK and DK. Any other
     * type throws.
     */
    public final SessionKeyType toSessionKeyType(KeyKind layerKeyType) {
        int ordinal = layerKeyType.ordinal();
        if (ordinal == 4) {
            return SessionKeyType.AK;
        }
        if (ordinal == 5) {
            return SessionKeyType.PK;
        }
        if (ordinal == 6) {
            return SessionKeyType.DK;
        }
        throw new IllegalArgumentException("Wrong session key type");
    }
}
