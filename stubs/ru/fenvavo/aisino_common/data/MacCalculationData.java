// Stand-in for the Aisino/Vanstone reader library, common part (ru.fenvavo.aisino_common): the data a MAC is calculated over.
package ru.fenvavo.aisino_common.data;

public class MacCalculationData {
    public final String macData;

    public MacCalculationData(String macData) {
        this.macData = macData;
    }
}
