// Stand-in for the Aisino/Vanstone reader library, common part (ru.fenvavo.aisino_common): the host's decision handed to the reader.
package ru.fenvavo.aisino_common.enums;

public enum HostResponse {
    ONLINE_APPROVE,
    ONLINE_DENIAL
}
