// Stand-in for the Mastercard terminal SDK (com.mastercard.terminalsdk): the SDK's set-up calls.
package com.mastercard.terminalsdk;

import com.mastercard.terminalsdk.exception.ConfigurationException;
import com.mastercard.terminalsdk.exception.LibraryCheckedException;
import com.mastercard.terminalsdk.exception.ReaderBusyException;
import com.mastercard.terminalsdk.listeners.CardCommunicationProvider;
import com.mastercard.terminalsdk.listeners.DisplayProvider;
import com.mastercard.terminalsdk.listeners.ResourceProvider;
import com.mastercard.terminalsdk.listeners.TransactionObserver;
import com.mastercard.terminalsdk.listeners.TransactionProcessLogger;
import com.mastercard.terminalsdk.listeners.UnpredictableNumberProvider;

public interface ConfigurationInterface {
    ConfigurationInterface withTransactionObserver(TransactionObserver observer);

    /** Registers card interfaces; setInterface picks one of them by its description. */
    ConfigurationInterface withCardCommunication(CardCommunicationProvider... providers);

    ConfigurationInterface withResourceProvider(ResourceProvider resourceProvider);

    ConfigurationInterface withMessageDisplayProvider(DisplayProvider displayProvider);

    ConfigurationInterface withUnpredictableNumberProvider(UnpredictableNumberProvider provider);

    ConfigurationInterface withLogger(TransactionProcessLogger logger);

    TransactionInterface initializeLibrary() throws LibraryCheckedException, ConfigurationException, ReaderBusyException;

    void selectProfile(String profileName) throws ConfigurationException;

    void setInterface(String description) throws ConfigurationException;
}
