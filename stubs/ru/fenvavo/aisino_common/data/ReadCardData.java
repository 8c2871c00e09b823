// Stand-in for the Aisino/Vanstone reader library, common part (ru.fenvavo.aisino_common): the terminal's request for a card read.
package ru.fenvavo.aisino_common.data;

import java.util.ArrayList;
import java.util.List;

import ru.fenvavo.aisino_common.data.template.PinpadDisplayTemplate;

public class ReadCardData {
    public final TransactionType transactionType;
    public final String countryCode;
    public final String currencyCode;
    public final String currencyExponent;
    public final long amount;
    public final String externalTerminalId;
    public final MacCalculationData macData;
    public final List<PinpadDisplayTemplate> pinpadDisplayTemplates;
    public final String encryptedPinKey;
    public final String encryptedDataKey;
    public final String encryptedMacKey;
    public final int timeout;
    public final String additionalCapabilities;
    public final String capabilities;
    public final String terminalTransactionQualifiers;
    public final String tpmCapabilities;
    public final String enhancedContactlessReaderCapabilities;
    public final String merchantCategoryCode;
    public final String merchantId;
    public final String merchantNameHex;
    public final String terminalIdHex;
    public final String terminalTypeHex;

    ReadCardData(Builder b) {
        transactionType = b.transactionType;
        countryCode = b.countryCode;
        currencyCode = b.currencyCode;
        currencyExponent = b.currencyExponent;
        amount = b.amount;
        externalTerminalId = b.externalTerminalId;
        macData = b.macData;
        pinpadDisplayTemplates = b.pinpadDisplayTemplates;
        encryptedPinKey = b.encryptedPinKey;
        encryptedDataKey = b.encryptedDataKey;
        encryptedMacKey = b.encryptedMacKey;
        timeout = b.timeout;
        additionalCapabilities = b.additionalCapabilities;
        capabilities = b.capabilities;
        terminalTransactionQualifiers = b.terminalTransactionQualifiers;
        tpmCapabilities = b.tpmCapabilities;
        enhancedContactlessReaderCapabilities = b.enhancedContactlessReaderCapabilities;
        merchantCategoryCode = b.merchantCategoryCode;
        merchantId = b.merchantId;
        merchantNameHex = b.merchantNameHex;
        terminalIdHex = b.terminalIdHex;
        terminalTypeHex = b.terminalTypeHex;
    }

    public static class Builder {
        private final TransactionType transactionType;
        private String countryCode;
        private String currencyCode;
        private String currencyExponent;
        private long amount;
        private String externalTerminalId;
        private MacCalculationData macData;
        private List<PinpadDisplayTemplate> pinpadDisplayTemplates = new ArrayList<>();
        private String encryptedPinKey;
        private String encryptedDataKey;
        private String encryptedMacKey;
        private int timeout = 60000;
        private String additionalCapabilities;
        private String capabilities;
        private String terminalTransactionQualifiers;
        private String tpmCapabilities;
        private String enhancedContactlessReaderCapabilities;
        private String merchantCategoryCode;
        private String merchantId;
        private String merchantNameHex;
        private String terminalIdHex;
        private String terminalTypeHex;

        public Builder(TransactionType transactionType) {
            this.transactionType = transactionType;
        }

        public Builder setCountryCode(String v) { countryCode = v; return this; }
        public Builder setCurrencyCode(String v) { currencyCode = v; return this; }
        public Builder setCurrencyExponent(String v) { currencyExponent = v; return this; }
        public Builder setAmount(long v) { amount = v; return this; }
        public Builder setExternalTerminalId(String v) { externalTerminalId = v; return this; }
        public Builder setMacData(MacCalculationData v) { macData = v; return this; }
        public Builder pinpadDisplayTemplateDto(List<PinpadDisplayTemplate> v) { if (v != null) pinpadDisplayTemplates = v; return this; }
        public Builder setEncryptedPinKey(String v) { encryptedPinKey = v; return this; }
        public Builder setEncryptedDataKey(String v) { encryptedDataKey = v; return this; }
        public Builder setEncryptedMacKey(String v) { encryptedMacKey = v; return this; }
        public Builder setTimeout(int v) { timeout = v; return this; }
        public Builder setAdditionalCapabilities(String v) { additionalCapabilities = v; return this; }
        public Builder setCapabilities(String v) { capabilities = v; return this; }
        public Builder terminalTransactionQualifiers(String v) { terminalTransactionQualifiers = v; return this; }
        public Builder tpmCapabilities(String v) { tpmCapabilities = v; return this; }
        public Builder enhancedContactlessReaderCapabilities(String v) { enhancedContactlessReaderCapabilities = v; return this; }
        public Builder merchantCategoryCode(String v) { merchantCategoryCode = v; return this; }
        public Builder merchantId(String v) { merchantId = v; return this; }
        public Builder merchantNameHex(String v) { merchantNameHex = v; return this; }
        public Builder terminalIdHex(String v) { terminalIdHex = v; return this; }
        public Builder terminalTypeHex(String v) { terminalTypeHex = v; return this; }

        public ReadCardData build() {
            return new ReadCardData(this);
        }
    }
}
