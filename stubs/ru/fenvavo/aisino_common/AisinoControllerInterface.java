// Stand-in for the Aisino/Vanstone reader library, common part (ru.fenvavo.aisino_common): the commands every Aisino reader takes.
package ru.fenvavo.aisino_common;

import android.content.Context;

import ru.fenvavo.aisino_common.data.CommonTransactionData;
import ru.fenvavo.aisino_common.data.Configuration;
import ru.fenvavo.aisino_common.data.ManualCardPaymentData;
import ru.fenvavo.aisino_common.data.MasterKeyDto;
import ru.fenvavo.aisino_common.data.PaymentCompleteTransactionData;
import ru.fenvavo.aisino_common.data.ReadCardData;
import ru.fenvavo.aisino_common.data.ScanBarcodeData;
import ru.fenvavo.aisino_common.data.SessionKeyDto;
import ru.fenvavo.aisino_common.handlers.ClearAidsCallbackHandler;
import ru.fenvavo.aisino_common.handlers.ClearPublicKeysCallbackHandler;
import ru.fenvavo.aisino_common.handlers.CompleteTransactionCallbackHandler;
import ru.fenvavo.aisino_common.handlers.ConnectionCallbackHandler;
import ru.fenvavo.aisino_common.handlers.GetDeviceInformationCallbackHandler;
import ru.fenvavo.aisino_common.handlers.GetVersionCallbackHandler;
import ru.fenvavo.aisino_common.handlers.LoadKeysCallbackHandler;
import ru.fenvavo.aisino_common.handlers.ManualCardPaymentCallbackHandler;
import ru.fenvavo.aisino_common.handlers.ReadCardCallbackHandler;
import ru.fenvavo.aisino_common.handlers.ReadCardResultCallbackHandler;
import ru.fenvavo.aisino_common.handlers.ScanBarcodeHandler;
import ru.fenvavo.aisino_common.handlers.StatusCallback;
import ru.fenvavo.aisino_common.handlers.TransactionCallbackHandler;
import ru.fenvavo.aisino_common.handlers.UpdateFirmwareCallbackHandler;

public interface AisinoControllerInterface {
    /** listener: connection events outside any command (may be null). */
    void init(ConnectionCallbackHandler listener, Context context, Configuration configuration);

    void enableLogging();

    void connect(String address, int attempts, ConnectionCallbackHandler handler);

    void disconnect(ConnectionCallbackHandler handler);

    void getVersion(GetVersionCallbackHandler handler);

    void getDeviceInformation(GetDeviceInformationCallbackHandler handler);

    void readCard(ReadCardCallbackHandler handler, StatusCallback statusCallback, ReadCardData data,
                  ReadCardResultCallbackHandler resultHandler);

    void startTransaction(CommonTransactionData data, TransactionCallbackHandler handler, StatusCallback statusCallback);

    void completeTransaction(PaymentCompleteTransactionData data, CompleteTransactionCallbackHandler handler);

    void manualDataCardPayment(ManualCardPaymentData data, ManualCardPaymentCallbackHandler handler);

    void clearAids(ClearAidsCallbackHandler handler);

    void clearPublicKeys(ClearPublicKeysCallbackHandler handler);

    void writeMasterKey(MasterKeyDto key, LoadKeysCallbackHandler handler);

    void writeSessionKey(SessionKeyDto key, LoadKeysCallbackHandler handler);

    /** path: directory of the firmware file; version: the version its name carries. */
    void updateFirmware(UpdateFirmwareCallbackHandler handler, String path, String version);

    void scanBarcode(ScanBarcodeHandler handler, ScanBarcodeData data);

    /** Forgets the card read and transaction in progress. */
    void cleanData();
}
