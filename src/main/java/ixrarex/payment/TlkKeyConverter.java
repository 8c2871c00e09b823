/*
 * Turns a CardKey of kind TLK into a LayerKeyDto: a new KeyDataCodec decodes the encoded value,
 * which is then wrapped in KeyData together with keyId and keyIndex. Any other key kind throws
 * IllegalArgumentException.
 */
package ixrarex.payment;

import ru.fenvavo.aisino_common.data.KeyData;
import ru.fenvavo.aisino_common.data.LayerKeyDto;

public class TlkKeyConverter extends NullSafeConverter2<CardKey, LayerKeyDto> {
    @Override
    public LayerKeyDto convertNonNull(CardKey cardKey) {
        if (cardKey.type != KeyKind.TLK) {
            throw new IllegalArgumentException("Wrong layer key type");
        }
        KeyDataCodec codec = new KeyDataCodec();
        return new LayerKeyDto(new KeyData(cardKey.keyId, cardKey.keyIndex, codec.decode(cardKey.encodedValue)));
    }
}
