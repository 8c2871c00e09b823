package ixrarex.payment;

import java.util.List;

/**
 * Events of the card reader: its search, connection and state, and the card data it read.
 */
public interface CardEvents {

    void onDeviceStateUpdated(DeviceState deviceState);

    void onCardReadersFound(List<String> readerTypes);

    void onNoPairedDevicesFound();

    void onReaderConnecting(String readerName);

    void onDisconnected(boolean ignored, String cardReaderName);

    void onActivityUpdateUiThread();

    void onCardReaderTypesFound(List<String> readerTypes);

    void onReconnectNeeded();

    void onReceiveCardData(CardReadResult cardData, boolean readAndBinVerified);

    void onDeviceState(DeviceState deviceState);
}
