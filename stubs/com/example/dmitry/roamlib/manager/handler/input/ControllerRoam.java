// Stand-in for the ROAM/Ingenico RP350x/RP750x reader library (com.example.dmitry.roamlib): the commands a reader takes.
package com.example.dmitry.roamlib.manager.handler.input;

import com.example.dmitry.roamlib.data.external.AidsComponentData;
import com.example.dmitry.roamlib.data.external.ParserData;
import com.example.dmitry.roamlib.data.external.PaymentData;
import com.example.dmitry.roamlib.data.external.PinCodeMagneticData;
import com.example.dmitry.roamlib.data.external.TransactionData;
import com.example.dmitry.roamlib.external.ApplicationIdentifier;
import com.example.dmitry.roamlib.external.PublicKey;
import com.example.dmitry.roamlib.manager.handler.output.BaseReadCardDataRoamResponseHandler;
import com.example.dmitry.roamlib.manager.handler.output.CardReaderRoamConnectionHandler;
import com.example.dmitry.roamlib.manager.handler.output.CardReaderRoamProgressHandler;
import com.example.dmitry.roamlib.manager.handler.output.CommandRoamResponseHandler;
import com.example.dmitry.roamlib.manager.handler.output.ReadCardDataRoamResponseHandler;

import java.util.List;

public interface ControllerRoam {
    void init(CardReaderRoamConnectionHandler connectionHandler);

    void connect();

    void disconnect();

    void readCardData(TransactionData data, ReadCardDataRoamResponseHandler responseHandler,
                      CardReaderRoamProgressHandler progressHandler, CommandRoamResponseHandler callback);

    void simpleReadCardData(TransactionData data, BaseReadCardDataRoamResponseHandler responseHandler,
                            CardReaderRoamProgressHandler progressHandler, CommandRoamResponseHandler callback);

    void parserOfData(ParserData data);

    void sendTLVinReader(PaymentData data);

    void stopCommand(CommandRoamResponseHandler callback);

    void readVersion(CommandRoamResponseHandler callback);

    void writeAidList(List<ApplicationIdentifier> contactAids, List<ApplicationIdentifier> contactlessAids,
                      AidsComponentData data, CommandRoamResponseHandler callback);

    void writePublicKey(List<PublicKey> keys, CommandRoamResponseHandler callback);

    void writeTmk(String command, CommandRoamResponseHandler callback);

    void writeTpk(String command, CommandRoamResponseHandler callback);

    void requestPinForMagnetic(PinCodeMagneticData data, CardReaderRoamProgressHandler progressHandler,
                               CommandRoamResponseHandler callback);

    void enableContactLess(CommandRoamResponseHandler callback);

    void installFirmWare(String path, CommandRoamResponseHandler callback);
}
