// Stand-in for the Aisino/Vanstone reader library, common part (ru.fenvavo.aisino_common): one key as written to the reader.
package ru.fenvavo.aisino_common.data;

public class KeyData {
    public final String index;
    public final String checkValue;
    /** The key under its parent key, as hex. */
    public final String value;

    public KeyData(String index, String checkValue, String value) {
        this.index = index;
        this.checkValue = checkValue;
        this.value = value;
    }
}
