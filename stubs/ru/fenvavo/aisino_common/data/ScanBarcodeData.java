// Stand-in for the Aisino/Vanstone reader library, common part (ru.fenvavo.aisino_common): a barcode scan request.
package ru.fenvavo.aisino_common.data;

public class ScanBarcodeData {
    public final boolean customized;
    public final ScanBarcodeCustomizationData customization;

    ScanBarcodeData(boolean customized, ScanBarcodeCustomizationData customization) {
        this.customized = customized;
        this.customization = customization;
    }

    public static class Builder {
        private boolean customized;
        private ScanBarcodeCustomizationData customization;

        public Builder customized(boolean v) { customized = v; return this; }
        public Builder scanBarcodeCustomization(ScanBarcodeCustomizationData v) { customization = v; return this; }

        public ScanBarcodeData build() {
            return new ScanBarcodeData(customized, customization);
        }
    }
}
