package ixrarex.payment;

import java.util.ArrayList;
import java.util.List;

import m4bank.ru.wangposlib.dto.PublicKeyWangPos;

/**
 * Turns each public key entry, in list order, into a PublicKeyWangPos with two fixed "01" fields,
 * a null last field and a SHA-1 hex checksum computed over the RID, index, modulus and exponent.
 */
public class PublicKeyMapper extends ListConverter<PublicKeyWangPos> {


    public List<PublicKeyWangPos> toPublicKeys(List<PublicKeyEntry> publicKeys) {
        List<PublicKeyWangPos> publicKeyList = new ArrayList<>();

        // An empty input list gives an empty result, and a null list throws.
        for (PublicKeyEntry data : publicKeys) {
            PublicKeyWangPos publicKey = new PublicKeyWangPos(
                    data.rid,
                    "01",
                    data.index,
                    data.modulus,
                    data.exponent,
                    DialogUtils.sha1Hex(data.rid, data.index, data.modulus, data.exponent),
                    "01",
                    null
            );
            publicKeyList.add(publicKey);
        }

        return publicKeyList;
    }
}
