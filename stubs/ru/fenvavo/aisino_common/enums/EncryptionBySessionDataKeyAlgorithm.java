// Stand-in for the Aisino/Vanstone reader library, common part (ru.fenvavo.aisino_common): how data is protected with the session data key.
package ru.fenvavo.aisino_common.enums;

public enum EncryptionBySessionDataKeyAlgorithm {
    TRIPLE_DES,
    MAC
}
