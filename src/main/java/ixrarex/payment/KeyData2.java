/*
 * Serializable value object describing a key by its check value, key form, key type and algorithm.
 * equals and hashCode use the same four fields, so equal objects hash alike: strings are compared
 * by value through RxPlugins.objectsEqual and the two type fields by reference.
 */
package ixrarex.payment;

import java.io.Serializable;
import java.util.Arrays;

public class KeyData2 implements Serializable {
    public final String kcv;
    public final String masterForm;
    public final KeyType keyType;
    public final KeyType5 algorithm;

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[] { this.kcv, this.masterForm, this.keyType, this.algorithm });
    }

    public KeyData2(String kcv,
                   String keyData,
                   KeyType keyType,
                   KeyType5 algorithm) {
        this.kcv = kcv;
        this.masterForm = keyData;
        this.keyType = keyType;
        this.algorithm = algorithm;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing exact classes means a subclass instance is never equal to a KeyData2.
        if (o == null || KeyData2.class != o.getClass()) return false;

        KeyData2 keyData = (KeyData2) o;
        return RxPlugins.objectsEqual(kcv, keyData.kcv) && RxPlugins.objectsEqual(masterForm, keyData.masterForm) && keyType == keyData.keyType && algorithm == keyData.algorithm;
    }

    @Override
    public String toString() {
        // The text starts with "KeyData{, " and lists kcv, masterForm and algorithm in quotes,
        // then keyType without quotes.
        final StringBuilder sb = Strings.newBuilder("KeyData{, kcv='");
        Strings.appendChar(sb, kcv, '\'', ", masterForm='");
        Strings.appendChar(sb, masterForm, '\'', ", algorithm='");
        sb.append(algorithm).append('\'');
        sb.append(", keyType=").append(keyType);
        sb.append('}');
        return sb.toString();
    }
}
