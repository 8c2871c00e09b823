// Stand-in for the Aisino/Vanstone reader library, common part (ru.fenvavo.aisino_common): a session key to write under its master key.
package ru.fenvavo.aisino_common.data;

import ru.fenvavo.aisino_common.enums.SessionKeyType;

public class SessionKeyDto {
    public final KeyData keyData;
    public final SessionKeyType type;

    public SessionKeyDto(KeyData keyData, SessionKeyType type) {
        this.keyData = keyData;
        this.type = type;
    }
}
