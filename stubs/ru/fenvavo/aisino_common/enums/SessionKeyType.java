// Stand-in for the Aisino/Vanstone reader library, common part (ru.fenvavo.aisino_common): session key kinds (MAC, PIN, data).
package ru.fenvavo.aisino_common.enums;

public enum SessionKeyType {
    AK,
    PK,
    DK
}
