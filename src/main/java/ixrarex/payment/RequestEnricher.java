/*
 * Abstract base that fills fields of a TransactionResponse2 using a SessionStore. Subclasses
 * implement enrich and may call three helpers. The first copies the printer goods list into
 * cardItems. The second copies the reference and reversal reason from a single goods entry. The
 * third sets the reader model and serial number, but only when both are still unset.
 */
package ixrarex.payment;

import android.os.Build;

import java.util.Objects;

public abstract class RequestEnricher {

    public final SessionStore config;

    public RequestEnricher(SessionStore config) {
        this.config = config;
    }

    public abstract TransactionResponse2 enrich(TransactionResponse2 transactionRequestData);

    public final void copyUserData(SessionStore config, TransactionResponse2 transactionRequestData) {
        // Without goods data, cardItems is left as it was.
        if (config.getPrinterGoodsData() != null && config.getPrinterGoodsData().goods != null) {
            transactionRequestData.cardItems = config.getPrinterGoodsData().goods;
        }
    }

    public final void copyCardData(SessionStore config, TransactionResponse2 transactionRequestData) {
        // Copies only when the goods list has exactly one entry and that entry has both reference
        // and reason info; otherwise the fields stay unchanged.
        if (config.getPrinterGoodsData() != null && config.getPrinterGoodsData().goods != null &&
                config.getPrinterGoodsData().goods.size() == 1 && config.getPrinterGoodsData().goods.get(0).referenceInfo != null &&
                config.getPrinterGoodsData().goods.get(0).reasonInfo != null) {
            transactionRequestData.reference = (config.getPrinterGoodsData().goods.get(0).referenceInfo.value);
            // Concatenating with an empty string converts the reason value into a String.
            transactionRequestData.reversalReason = ("" + config.getPrinterGoodsData().goods.get(0).reasonInfo.value);
        }
    }

    public final void fillDeviceInfo(TransactionResponse2 transactionRequestData) {
        // Runs only when neither the model nor the serial is set, so existing values are never
        // overwritten. If just one of them is set, neither is filled.
        if (transactionRequestData.amountInfo == null && transactionRequestData.responseText == null) {
            ReaderModel2 model = ReaderModel2.UNKNOWN;

            // SoftPOS terminals always get SOFT_PAY, whatever device is detected.
            if (DeviceInfo.getInstance().config.terminalType == TerminalType.SOFT_POS) {
                model = ReaderModel2.SOFT_PAY;
            } else {
                // detected device ordinals map onto reader models
                switch (DeviceDetector.detectDevice().ordinal()) {
                    case 1:
                        model = ReaderModel2.WANG_POS;
                        break;
                    case 2:
                        model = ReaderModel2.AISINO_A90;
                        break;
                    case 3:
                        model = ReaderModel2.AISINO_A80;
                        break;
                    case 4:
                        model = ReaderModel2.AISINO_A75;
                        break;
                    case 5:
                        model = ReaderModel2.AISINO_A70;
                        break;
                }
            }

            transactionRequestData.amountInfo = (model);
            String t;
            // Supported devices use Build.SERIAL, SoftPOS terminals use the SoftPosDeviceInfo
            // serial, and any other device gets null.
            if (DeviceDetector.isSupportedDevice()) {
                t = DeviceDetector.isSupportedDevice() ? Build.SERIAL : null;
            } else if (DeviceInfo.getInstance().config.terminalType == TerminalType.SOFT_POS) {
                // Fails fast if the SoftPosDeviceInfo instance is null before its serialNumber
                // field is read.
                Objects.requireNonNull(SoftPosDeviceInfo.getInstance());
                t = SoftPosDeviceInfo.instance.serialNumber;
            } else {
                t = null;
            }
            transactionRequestData.responseText = (t);
        }
    }
}
