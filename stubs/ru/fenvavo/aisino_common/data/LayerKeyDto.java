// Stand-in for the Aisino/Vanstone reader library, common part (ru.fenvavo.aisino_common): a transport layer key (TLK).
package ru.fenvavo.aisino_common.data;

public class LayerKeyDto {
    public final KeyData keyData;

    public LayerKeyDto(KeyData keyData) {
        this.keyData = keyData;
    }
}
