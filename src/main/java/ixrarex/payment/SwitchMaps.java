/*
 * Each table maps an enum ordinal to a case number of 1, 2 or 3, and ordinals with no case read 0.
 * Entries are written at fixed indices, so they stay correct only while those constants keep their
 * current ordinals.
 */
package ixrarex.payment;

// Ordinal lookup tables for switches over ValueType and FieldShape.
public final class SwitchMaps {
    public static final int[] $SwitchMap$app$ixrarex$payment$ValueType;
    public static final int[] $SwitchMap$app$ixrarex$payment$FieldShape;

    static {
        // Calling values() makes the enum class initialize before its table is filled.
        ValueType.values();
        // Ten slots here and four for FieldShape; any ordinal at or beyond the size throws
        // ArrayIndexOutOfBoundsException on lookup.
        $SwitchMap$app$ixrarex$payment$ValueType = new int[10];
        // If a referenced constant is missing at run time, the catch leaves that entry at 0 and
        // filling continues.
        try {
            ValueType valueType = ValueType.BYTE_STRING;
            $SwitchMap$app$ixrarex$payment$ValueType[7] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ValueType valueType = ValueType.MESSAGE;
            $SwitchMap$app$ixrarex$payment$ValueType[9] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ValueType valueType = ValueType.STRING;
            $SwitchMap$app$ixrarex$payment$ValueType[6] = 3;
        } catch (NoSuchFieldError e) {
        }
        FieldShape.values();
        $SwitchMap$app$ixrarex$payment$FieldShape = new int[4];
        try {
            $SwitchMap$app$ixrarex$payment$FieldShape[3] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$ixrarex$payment$FieldShape[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$ixrarex$payment$FieldShape[0] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}
