/*
 * Fits an Aisino-based payment terminal into TerminalBase. Each profile creates one
 * AisinoController and shares it with the channel, crypto, configurator, manual-payment, info and
 * presenter helpers built in the constructor. Public calls for manual payment, device information
 * and barcode scanning go either to the matching helper or straight to the controller. The static
 * maps hold case-insensitive regular expressions keyed by brand and model.
 */
package ixrarex.payment;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import ru.fenvavo.aisino_a90lib.AisinoController;
import ru.fenvavo.aisino_common.AisinoControllerInterface;
import ru.fenvavo.aisino_common.handlers.ScanBarcodeHandler;

public class DeviceProfile extends TerminalBase<DeviceState> {
    /**
     * Both patterns are case-insensitive and accept any string containing the name. A brand
     * containing Melmerio or Aisino qualifies, as does a model containing A90.
     */
    public static final Map<DeviceProperty, String> PATTERNS = new HashMap<DeviceProperty, String>() {
        {
            put(DeviceProperty.BRAND, "(?i).*(Vanstone|Aisino).*");
            put(DeviceProperty.MODEL, "(?i).*A90.*");
        }
    };
    /**
     * This is the same map object as PATTERNS, not a copy, so a change made through either name
     * shows up in both.
     */
    public static final Map<DeviceProperty, String> DEVICE_PATTERN = PATTERNS;
    public final AisinoControllerInterface controller = new AisinoController();
    public final ResultCallback4 manualPaymentHandler;
    public final InfoSource infoHandler;

    /**
     * Every helper receives the one controller instance. The controller is initialised with the
     * config converted by ConfigurationMapper, and logging is switched on, only after all helpers
     * exist.
     */
    public DeviceProfile(Context context, TerminalListener listener, TerminalConfig2 config) {
        super(context, listener);
        channel = new DeviceInfoPresenter(listener, controller);
        crypto = new EncryptionHandler(controller);
        configurator = new DataProcessor(controller);
        manualPaymentHandler = new ManualPaymentHandler(controller);
        infoHandler = new InfoHandler(controller);
        // The presenter is handed a method reference, not a snapshot, so each time it asks for
        // info it reads infoHandler's current info.
        presenter = new ReaderPresenter(controller, infoHandler::getInfo);
        controller.init(null, context, new ConfigurationMapper().convert(config));
        controller.enableLogging();
    }

    public void onResult(ManualPaymentRequest request, ManualPaymentCallback page) {
        manualPaymentHandler.onResult(request, page);
    }

    /**
     * Goes through onResult, which hands the request and callback to manualPaymentHandler
     * unchanged.
     */
    @Override
    public void startManualPayment(ManualPaymentRequest request, ManualPaymentCallback callback) {
        onResult(request, callback);
    }

    /**
     * Both this method and requestInfo end up in infoHandler.requestInfo.
     */
    @Override
    public void requestDeviceInformation(InfoRequest2 infoRequest) { requestInfo(infoRequest); }

    public void requestInfo(InfoRequest2 request) {
        infoHandler.requestInfo(request);
    }

    /**
     * Both this method and getInfo return whatever infoHandler.getInfo returns.
     */
    @Override
    public ResponseHolder getDeviceInfo() { return getInfo(); }

    public ResponseHolder getInfo() {
        return infoHandler.getInfo();
    }

    /**
     * ScanSettingsMapper converts the settings before the controller starts the scan; the handler
     * passed along is an empty anonymous ScanBarcodeHandler.
     */
    public void scanBarcode(BarcodeRequest confirmation, ScanSettings cardInfo) {
        controller.scanBarcode(new ScanBarcodeHandler() {
        }, new ScanSettingsMapper().map(cardInfo));
    }
}
