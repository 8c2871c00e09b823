/*
 * Translates the custom-key encryption algorithm into the library's session-data-key enum by
 * ordinal: 0 gives TRIPLE_DES, 1 gives MAC, and any other value throws IllegalArgumentException.
 */
package ixrarex.payment;

import ru.fenvavo.aisino_common.enums.EncryptionBySessionDataKeyAlgorithm;

public class EncryptionAlgorithmMapper extends NullSafeConverter2<EncryptionByCustomKeyAlgorithm, EncryptionBySessionDataKeyAlgorithm> {
    @Override
    public EncryptionBySessionDataKeyAlgorithm convertNonNull(EncryptionByCustomKeyAlgorithm encryptionByCustomKeyAlgorithm) {
        int ordinal = encryptionByCustomKeyAlgorithm.ordinal();
        if (ordinal == 0) {
            return EncryptionBySessionDataKeyAlgorithm.TRIPLE_DES;
        }
        if (ordinal == 1) {
            return EncryptionBySessionDataKeyAlgorithm.MAC;
        }
        throw new IllegalArgumentException("Bad encryption by custom key algorithm");
    }
}
