/*
 * Turns public key entries into reader PublicKey objects, copying rid, index and modulus as they
 * are and rewriting one exponent value.
 */
package ixrarex.payment;

import com.example.dmitry.roamlib.external.PublicKey;

import java.util.ArrayList;
import java.util.List;

public class PublicKeyConverter extends ListConverter<PublicKey> {
    public List<PublicKey> toPublicKeys(List<PublicKeyEntry> entries) {
        List<PublicKey> list = new ArrayList();

        // A null list throws NullPointerException, and an empty one gives an empty list; entries
        // keep their order.
        for (PublicKeyEntry entry: entries) {
            List<PublicKey> result = list;
            String rid = entry.rid;
            String index = entry.index;
            String modulus = entry.modulus;
            String exponent = entry.exponent;
            // A null exponent stays null, and the match ignores letter case.
            if (exponent != null) {
                // exponent 010001 is handed to the reader as FF
                exponent = exponent.equalsIgnoreCase("010001") ? "FF" : exponent;
            }

            result.add(new PublicKey(rid, index, modulus, exponent));
        }

        return list;
    }
}
