/*
 * Holds one certificate authority public key as six strings, each bound by Gson to a fixed JSON
 * name, marked with FieldSerialization and made Serializable. The fields are final and are set
 * once by the constructor. equals and hashCode both use all six fields, so two keys match only
 * when every string matches.
 */
package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CaPublicKey implements Serializable {
    /**
     * CA индекс публичного ключа
     */
    @FieldSerialization
    @SerializedName("CA_Public_Key_Index")
    private final String caPublicKeyIndex;
    /**
     * Идентификатор алгоритма хеша для публичного ключа центра сертификации
     */
    @FieldSerialization
    @SerializedName("CA_Hash_Algorithm_Indicator")
    private final String caHashAlgorithmIndicator;
    /**
     * Идентификатор алгоритма ключа центра сертификации
     */
    @FieldSerialization
    @SerializedName("CA_Public_Key_Algorithm_Indicator")
    private final String caPublicKeyAlgorithmIndicator;
    /**
     * Модуль публичного ключа CA.
     */
    @FieldSerialization
    @SerializedName("CA_Public_Key_Modulus")
    private final String caPublicKeyModulus;
    /**
     * Экспонента публичного ключа CA.
     */
    @FieldSerialization
    @SerializedName("CA_Public_Key_Exponent")
    private final String caPublicKeyExponent;
    /**
     * Контрольная сумма публичного ключа CA.
     */
    @FieldSerialization
    @SerializedName("CA_Public_Key_Checksum")
    private final String caPublicKeyChecksum;

    /**
     * Stores each argument as given, with no null or format check. A null stored here later makes
     * equals and hashCode throw NullPointerException, because both dereference every field.
     */
    public CaPublicKey(String caPublicKeyIndex, String caHashAlgorithmIndicator, String caPublicKeyAlgorithmIndicator, String caPublicKeyModulus, String caPublicKeyExponent, String caPublicKeyChecksum) {
        this.caPublicKeyIndex = caPublicKeyIndex;
        this.caHashAlgorithmIndicator = caHashAlgorithmIndicator;
        this.caPublicKeyAlgorithmIndicator = caPublicKeyAlgorithmIndicator;
        this.caPublicKeyModulus = caPublicKeyModulus;
        this.caPublicKeyExponent = caPublicKeyExponent;
        this.caPublicKeyChecksum = caPublicKeyChecksum;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // This also rejects null, because instanceof is false for it. An instance of a subclass
        // passes this test.
        if (!(obj instanceof CaPublicKey)) {
            return false;
        }
        CaPublicKey other = (CaPublicKey) obj;
        // Fields are compared in declaration order and the first mismatch returns false, so a
        // different index ends the check before the long modulus string is compared.
        if (!this.caPublicKeyIndex.equals(other.caPublicKeyIndex)) {
            return false;
        }
        if (!this.caHashAlgorithmIndicator.equals(other.caHashAlgorithmIndicator)) {
            return false;
        }
        if (!this.caPublicKeyAlgorithmIndicator.equals(other.caPublicKeyAlgorithmIndicator)) {
            return false;
        }
        if (!this.caPublicKeyModulus.equals(other.caPublicKeyModulus)) {
            return false;
        }
        if (!this.caPublicKeyExponent.equals(other.caPublicKeyExponent)) {
            return false;
        }
        return this.caPublicKeyChecksum.equals(other.caPublicKeyChecksum);
    }

    @Override
    public int hashCode() {
        // Folds the six string hashes with multiplier 31, in the same order that equals compares
        // them. For hashes 1, 2, 0, 0, 0, 0 the steps give 1, 33, 1023, 31713, 983103 and
        // 30476193.
        int result = caPublicKeyIndex.hashCode();
        result = 31 * result + caHashAlgorithmIndicator.hashCode();
        result = 31 * result + caPublicKeyAlgorithmIndicator.hashCode();
        result = 31 * result + caPublicKeyModulus.hashCode();
        result = 31 * result + caPublicKeyExponent.hashCode();
        result = 31 * result + caPublicKeyChecksum.hashCode();
        return result;
    }
}
