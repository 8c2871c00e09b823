// Stand-in for the Aisino/Vanstone reader library, common part (ru.fenvavo.aisino_common): a master key to write.
package ru.fenvavo.aisino_common.data;

import ru.fenvavo.aisino_common.enums.MasterKeyType;

public class MasterKeyDto {
    public final KeyData keyData;
    public final MasterKeyType type;

    public MasterKeyDto(KeyData keyData, MasterKeyType type) {
        this.keyData = keyData;
        this.type = type;
    }
}
