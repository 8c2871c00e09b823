// Stand-in for the Aisino/Vanstone reader library, common part (ru.fenvavo.aisino_common): master key kinds (transport layer, PIN, MAC, data).
package ru.fenvavo.aisino_common.enums;

public enum MasterKeyType {
    TLK,
    TPMK,
    TAMK,
    TDMK
}
