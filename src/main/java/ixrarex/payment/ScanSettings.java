package ixrarex.payment;

/**
 * How the reader's barcode scan screen looks: the next button, title, description, scan area and
 * amount line. When customized is false the reader keeps its own layout.
 */
public class ScanSettings {
    public boolean customized;
    public boolean showNextButton;
    public int nextButtonColor;
    public int nextButtonTextColor;
    public int nextButtonTextSize;
    public String title;
    public int titleTextSize;
    public int titleTextColor;
    public int titleColor;
    public String descriptionText;
    public int descriptionTextColor;
    public int descriptionTextSize;
    public int scanHeight;
    public int scanWidth;
    public String summText;
    public int summColor;
    public int summSize;
}
