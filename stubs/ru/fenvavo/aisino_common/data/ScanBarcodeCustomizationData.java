// Stand-in for the Aisino/Vanstone reader library, common part (ru.fenvavo.aisino_common): how the reader's barcode scanner screen looks.
package ru.fenvavo.aisino_common.data;

public class ScanBarcodeCustomizationData {
    public final boolean showNextButton;
    public final int nextButtonTextColor;
    public final int nextButtonTextSize;
    public final String nextButtonText;
    public final String titleBarText;
    public final int titleTextSize;
    public final int titleTextColor;
    public final int titleColor;
    public final String descriptionText;
    public final int descriptionTextColor;
    public final int descriptionTextSize;
    public final int scanHeight;
    public final int scanWidth;
    public final String summText;
    public final int summColor;
    public final int summSize;

    ScanBarcodeCustomizationData(Builder b) {
        showNextButton = b.showNextButton;
        nextButtonTextColor = b.nextButtonTextColor;
        nextButtonTextSize = b.nextButtonTextSize;
        nextButtonText = b.nextButtonText;
        titleBarText = b.titleBarText;
        titleTextSize = b.titleTextSize;
        titleTextColor = b.titleTextColor;
        titleColor = b.titleColor;
        descriptionText = b.descriptionText;
        descriptionTextColor = b.descriptionTextColor;
        descriptionTextSize = b.descriptionTextSize;
        scanHeight = b.scanHeight;
        scanWidth = b.scanWidth;
        summText = b.summText;
        summColor = b.summColor;
        summSize = b.summSize;
    }

    public static class Builder {
        private boolean showNextButton;
        private int nextButtonTextColor;
        private int nextButtonTextSize;
        private String nextButtonText;
        private String titleBarText;
        private int titleTextSize;
        private int titleTextColor;
        private int titleColor;
        private String descriptionText;
        private int descriptionTextColor;
        private int descriptionTextSize;
        private int scanHeight;
        private int scanWidth;
        private String summText;
        private int summColor;
        private int summSize;

        public Builder showNextButton(boolean v) { showNextButton = v; return this; }
        public Builder nextButtonTextColor(int v) { nextButtonTextColor = v; return this; }
        public Builder nextButtonTextSize(int v) { nextButtonTextSize = v; return this; }
        public Builder nextButtonText(String v) { nextButtonText = v; return this; }
        public Builder titleBarText(String v) { titleBarText = v; return this; }
        public Builder titleTextSize(int v) { titleTextSize = v; return this; }
        public Builder titleTextColor(int v) { titleTextColor = v; return this; }
        public Builder titleColor(int v) { titleColor = v; return this; }
        public Builder descriptionText(String v) { descriptionText = v; return this; }
        public Builder descriptionTextColor(int v) { descriptionTextColor = v; return this; }
        public Builder descriptionTextSize(int v) { descriptionTextSize = v; return this; }
        public Builder scanHeight(int v) { scanHeight = v; return this; }
        public Builder scanWidth(int v) { scanWidth = v; return this; }
        public Builder summText(String v) { summText = v; return this; }
        public Builder summColor(int v) { summColor = v; return this; }
        public Builder summSize(int v) { summSize = v; return this; }

        public ScanBarcodeCustomizationData build() {
            return new ScanBarcodeCustomizationData(this);
        }
    }
}
