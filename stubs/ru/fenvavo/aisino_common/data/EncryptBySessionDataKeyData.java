// Stand-in for the Aisino/Vanstone reader library, common part (ru.fenvavo.aisino_common): data to protect with the session data key.
package ru.fenvavo.aisino_common.data;

import ru.fenvavo.aisino_common.enums.EncryptionBySessionDataKeyAlgorithm;

public class EncryptBySessionDataKeyData {
    public final String data;
    public final EncryptionBySessionDataKeyAlgorithm algorithm;

    public EncryptBySessionDataKeyData(String data, EncryptionBySessionDataKeyAlgorithm algorithm) {
        this.data = data;
        this.algorithm = algorithm;
    }
}
