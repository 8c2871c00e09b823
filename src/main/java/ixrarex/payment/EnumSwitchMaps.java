/*
 * Holds two static int lookup tables, one tied to StatusOwner.Status and one to PhaseOwner.Phase,
 * both filled once when the class is initialized and turning a position into a case number.
 */
package ixrarex.payment;

public final class EnumSwitchMaps {
    public static final int[] $SwitchMap$app$ixrarex$payment$StatusOwner$Status;
    public static final int[] $SwitchMap$app$ixrarex$payment$PhaseOwner$Phase;

    static {
        // Calling values() first makes sure the enum class is initialized before its table is
        // built.
        StatusOwner.Status.values();
        // Size 5 gives indices 0 to 4; index 0 stays 0 and each of 1 to 4 maps to itself, so entry
        // 3 holds 3.
        $SwitchMap$app$ixrarex$payment$StatusOwner$Status = new int[5];

        try {
            $SwitchMap$app$ixrarex$payment$StatusOwner$Status[1] = 1;
        } catch (java.lang.NoSuchFieldError ignore) { }

        try {
            $SwitchMap$app$ixrarex$payment$StatusOwner$Status[2] = 2;
        } catch (java.lang.NoSuchFieldError ignore) { }

        try {
            $SwitchMap$app$ixrarex$payment$StatusOwner$Status[3] = 3;
        } catch (java.lang.NoSuchFieldError ignore) { }

        try {
            $SwitchMap$app$ixrarex$payment$StatusOwner$Status[4] = 4;
        } catch (java.lang.NoSuchFieldError ignore) { }

        PhaseOwner.Phase.values();
        // Same pattern with 7 slots: indices 1 to 6 map to themselves and index 0 stays 0.
        $SwitchMap$app$ixrarex$payment$PhaseOwner$Phase = new int[7];

        try {
            $SwitchMap$app$ixrarex$payment$PhaseOwner$Phase[1] = 1;
        } catch (java.lang.NoSuchFieldError ignore) { }

        try {
            $SwitchMap$app$ixrarex$payment$PhaseOwner$Phase[2] = 2;
        } catch (java.lang.NoSuchFieldError ignore) { }

        try {
            $SwitchMap$app$ixrarex$payment$PhaseOwner$Phase[3] = 3;
        } catch (java.lang.NoSuchFieldError ignore) { }

        try {
            $SwitchMap$app$ixrarex$payment$PhaseOwner$Phase[4] = 4;
        } catch (java.lang.NoSuchFieldError ignore) { }

        try {
            $SwitchMap$app$ixrarex$payment$PhaseOwner$Phase[5] = 5;
        } catch (java.lang.NoSuchFieldError ignore) { }

        try {
            $SwitchMap$app$ixrarex$payment$PhaseOwner$Phase[6] = 6;
        } catch (java.lang.NoSuchFieldError ignore) { }
    }
}
