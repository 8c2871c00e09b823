/*
 * Turns the app's ScanSettings into the reader library's ScanBarcodeData, building the
 * customization first and then wrapping it in the outer data.
 */
package ixrarex.payment;

import ru.fenvavo.aisino_common.data.ScanBarcodeCustomizationData;
import ru.fenvavo.aisino_common.data.ScanBarcodeData;

/**
 * The screen an Aisino reader scans a barcode with, from the app's scan settings.
 */
public class ScanSettingsMapper {

    public ScanBarcodeData map(ScanSettings settings) {
        // The settings' fields are copied one to one into the customization builder.
        // nextButtonText and titleBarText both take settings.title.
        ScanBarcodeCustomizationData customization = new ScanBarcodeCustomizationData.Builder()
                .showNextButton(settings.showNextButton)
                .nextButtonTextColor(settings.nextButtonTextColor)
                .nextButtonTextSize(settings.nextButtonTextSize)
                .nextButtonText(settings.title)
                .titleBarText(settings.title)
                .titleTextSize(settings.titleTextSize)
                .titleTextColor(settings.titleTextColor)
                .titleColor(settings.titleColor)
                .descriptionText(settings.descriptionText)
                .descriptionTextColor(settings.descriptionTextColor)
                .descriptionTextSize(settings.descriptionTextSize)
                .scanHeight(settings.scanHeight)
                .scanWidth(settings.scanWidth)
                .summText(settings.summText)
                .summColor(settings.summColor)
                .summSize(settings.summSize)
                .build();
        // The customization is always attached. The customized flag carried with it is what tells
        // the reader whether to use that customization or its own layout.
        return new ScanBarcodeData.Builder()
                .customized(settings.customized)
                .scanBarcodeCustomization(customization)
                .build();
    }
}
