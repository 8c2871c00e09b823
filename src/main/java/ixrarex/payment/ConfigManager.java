/*
 * Process-wide holder of the terminal configuration record and the reader type record, both kept
 * in SecureStorage under keys of the form prefix plus identifier. initialize must run before
 * getInstance, which otherwise throws IllegalStateException. loadConfiguration replaces both
 * records from storage, setReaderInformation edits them in memory, and saveConfiguration and
 * saveReaderType write them back. Storage errors in load and save are logged and swallowed;
 * saveFirmware catches nothing.
 */
package ixrarex.payment;

import android.content.Context;
import android.text.TextUtils;

public class ConfigManager {
    public static ConfigManager instance;
    public ResultKey configuration;
    public ReaderTypeRecord readerConfig;
    public final Supplier2<Context> contextProvider;
    public ConfigManager(Supplier2<Context> contextProvider) {
        this.contextProvider = contextProvider;
        this.configuration = new ResultKey();
        this.readerConfig = new ReaderTypeRecord();
    }

    public ConfigData getConfiguration() {
        Log2.debug("getConfigurationData");
        ResultKey config = this.configuration;
        // Returns the ConfigData inside the configuration record, or null when no record is set.
        return config != null ? config.owner : null;
    }

    public void loadConfiguration(ReaderModel2 supportedReader, String terminalId) {
        // Cleared first so that a failed read leaves null. The fallback below then creates a fresh
        // record instead of keeping the previous reader's record.
        this.readerConfig = null;

        try {
            // The key is "ReaderType:" plus the reader code. saveReaderType writes under the same
            // prefix plus typeCode, and setReaderInformation sets typeCode to the reader code, so
            // a saved record is found here by that code.
            this.readerConfig = (ReaderTypeRecord) SecureStorage
                .getInstance()
                .readOrThrow("ReaderType:" + supportedReader.code);
        } catch (Exception e) {
            Log2.logException(e);
        }

        if (this.readerConfig == null)
            this.readerConfig = new ReaderTypeRecord();

        Log2.debug(Strings.concat("loadConfigurationDB inputData , ", terminalId));

        this.configuration = null;

        try {
            // Looked up by terminal id. saveConfiguration writes under the record's label, so a
            // stored record is found here only when its label equals terminalId.
            this.configuration = (ResultKey) SecureStorage
                .getInstance()
                .readOrThrow("ConfigurationID:" + terminalId);
        } catch (Exception e) {
            Log2.logException(e);
        }

        if (this.configuration == null)
            this.configuration = new ResultKey();
    }

    public void saveConfiguration() {
        Log2.debug("saveConfigurationDB");

        ResultKey config = this.configuration;
        // Nothing is written when the label is null or empty, because the label forms the storage
        // key.
        if (config != null && !TextUtils.isEmpty(config.label)) {
            try {
                SecureStorage
                    .getInstance()
                    .writeValue("ConfigurationID:" + this.configuration.label, this.configuration);
            } catch (Exception e) {
                Log2.logException(e);
            }
        }
    }

    public void saveReaderType() {
        ReaderTypeRecord readerModel = this.readerConfig;
        // Likewise, nothing is written without a typeCode, which forms the key.
        if (readerModel != null && readerModel.typeCode != null) {
            try {
                SecureStorage
                    .getInstance()
                    .writeValue("ReaderType:" + this.readerConfig.typeCode, this.readerConfig);
            } catch (Exception e) {
                Log2.logException(e);
            }
        }
    }

    public void setReaderInformation(ReaderModel2 supportedReader, String label, String note) {
        Log2.debug("setInformationReader");

        // A null reader leaves the code null in both records.
        String readerName = supportedReader != null ? supportedReader.code : null;

        if (this.configuration != null) {
            synchronized (this) {
                ResultKey configurationData = this.configuration;
                // ConfigData is created lazily so that getConfiguration returns non-null after
                // this call.
                if (configurationData.owner == null) {
                    configurationData.owner = new ConfigData();
                }

                configurationData.code = readerName;
                configurationData.label = label;
                configurationData.version = note;
                // Java string concatenation renders a null reader as "null". For example, a null
                // reader with label "A" gives the tag "nullA".
                configurationData.tag = supportedReader + label;
            }

        }

        if (this.readerConfig != null) {
            synchronized (this) {
                this.readerConfig.typeCode = readerName;
            }

        }
    }


    /**
     * Synchronized together with initialize, so a caller sees either no instance or the fully
     * constructed one.
     */
    public static synchronized ConfigManager getInstance() {
        if (instance != null) {
            return instance;
        } else {
            Log2.error("ConfigurationHolder has not been initialized!");
            throw new IllegalStateException("ConfigurationHolder has not been initialized!");
        }
    }

    public static synchronized void initialize(Supplier2<Context> valueSupplier) {
        instance = new ConfigManager(valueSupplier);
    }

    public void saveFirmware(String firmwareVersion, byte[] firmwareData) {
        // The version is appended directly to "CurrentFirmware" with no separator. Any exception
        // from writeValue propagates to the caller.
        SecureStorage.getInstance().writeValue("CurrentFirmware" + firmwareVersion, firmwareData);
    }
}
