/*
 * Holds thirteen attribute resource ids in a fixed order; styled values are read by position, so
 * reordering the array changes what each index reads.
 */
package ixrarex.payment;

public final class StyleableAttrs {
    public static final int[] attributeIds = new int[] {
            16843071,
            16843072,
            2130968680,
            2130968681,
            2130968682,
            2130968685,
            2130968686,
            2130968687,
            2130968753,
            2130968754,
            2130968755,
            2130968756,
            2130968757};
}
