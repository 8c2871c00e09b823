// Stand-in for the Mastercard terminal SDK (com.mastercard.terminalsdk): holds the app's providers and checks the set-up.
package com.mastercard.terminalsdk;

import com.mastercard.terminalsdk.exception.ConfigurationException;
import com.mastercard.terminalsdk.exception.ReaderBusyException;
import com.mastercard.terminalsdk.listeners.CardCommunicationProvider;
import com.mastercard.terminalsdk.listeners.DisplayProvider;
import com.mastercard.terminalsdk.listeners.ResourceProvider;
import com.mastercard.terminalsdk.listeners.TransactionObserver;
import com.mastercard.terminalsdk.listeners.TransactionProcessLogger;
import com.mastercard.terminalsdk.listeners.UnpredictableNumberProvider;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

class SdkConfiguration implements ConfigurationInterface {
    TransactionObserver observer;
    final List<CardCommunicationProvider> providers = new ArrayList<>();
    ResourceProvider resourceProvider;
    DisplayProvider displayProvider;
    UnpredictableNumberProvider unpredictableNumberProvider;
    TransactionProcessLogger logger;
    CardCommunicationProvider selectedInterface;
    ContactlessKernel kernel;

    @Override
    public ConfigurationInterface withTransactionObserver(TransactionObserver observer) {
        this.observer = observer;
        return this;
    }

    @Override
    public ConfigurationInterface withCardCommunication(CardCommunicationProvider... providers) {
        this.providers.clear();
        for (CardCommunicationProvider provider : providers) {
            if (provider != null) {
                this.providers.add(provider);
            }
        }
        selectedInterface = this.providers.isEmpty() ? null : this.providers.get(0);
        return this;
    }

    @Override
    public ConfigurationInterface withResourceProvider(ResourceProvider resourceProvider) {
        this.resourceProvider = resourceProvider;
        return this;
    }

    @Override
    public ConfigurationInterface withMessageDisplayProvider(DisplayProvider displayProvider) {
        this.displayProvider = displayProvider;
        return this;
    }

    @Override
    public ConfigurationInterface withUnpredictableNumberProvider(UnpredictableNumberProvider provider) {
        this.unpredictableNumberProvider = provider;
        return this;
    }

    @Override
    public ConfigurationInterface withLogger(TransactionProcessLogger logger) {
        this.logger = logger;
        return this;
    }

    /** Needs every provider and the configuration manifest; a running transaction keeps the old kernel. */
    @Override
    public TransactionInterface initializeLibrary() throws ConfigurationException, ReaderBusyException {
        if (kernel != null && kernel.isRunning()) {
            throw new ReaderBusyException("A transaction is in progress");
        }
        List<String> missing = new ArrayList<>();
        if (observer == null) missing.add("transaction observer");
        if (providers.isEmpty()) missing.add("card communication");
        if (resourceProvider == null) missing.add("resource provider");
        if (displayProvider == null) missing.add("display provider");
        if (unpredictableNumberProvider == null) missing.add("unpredictable number provider");
        if (!missing.isEmpty()) {
            throw new ConfigurationException("Not configured: " + missing);
        }
        requireResource("manifest.json");
        kernel = new ContactlessKernel(this);
        return kernel;
    }

    @Override
    public void selectProfile(String profileName) throws ConfigurationException {
        if (kernel == null) {
            throw new ConfigurationException("Library not initialized");
        }
        if (profileName == null || profileName.isEmpty()) {
            throw new ConfigurationException("No profile name");
        }
    }

    @Override
    public void setInterface(String description) throws ConfigurationException {
        for (CardCommunicationProvider provider : providers) {
            if (description != null && description.equals(provider.getDescription())) {
                selectedInterface = provider;
                return;
            }
        }
        String[] known = new String[providers.size()];
        for (int i = 0; i < known.length; i++) {
            known[i] = providers.get(i).getDescription();
        }
        throw new ConfigurationException("Unknown interface '" + description + "', have " + Arrays.toString(known));
    }

    void log(String stage) {
        if (logger != null) {
            logger.logStage(stage);
        }
    }

    private void requireResource(String name) throws ConfigurationException {
        InputStream in;
        try {
            in = resourceProvider.getResource(name);
        } catch (RuntimeException e) {
            throw new ConfigurationException(name + ": " + e.getMessage());
        }
        if (in == null) {
            throw new ConfigurationException(name + " not found");
        }
        try {
            in.close();
        } catch (IOException ignored) {
            // only its presence is checked
        }
    }
}
