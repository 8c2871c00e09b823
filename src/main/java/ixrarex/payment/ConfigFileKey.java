package ixrarex.payment;

/**
 * The kinds of configuration file the terminal SDK's manifest lists, with the file each is kept in
 * (the names ConfigInitializer and MastercardProvider write them under). ManifestDispatcher relies
 * on this order; MANIFEST is the manifest itself and has no entry in it.
 */
public enum ConfigFileKey {
    CAP_KEYS("CAPublicKeys.json"),
    CERTIFICATE_REVOCATION_LIST("CertificateRevocationList.json"),
    READER_DATA("ProfileData.json"),
    MANIFEST("manifest.json"),
    DEFAULT_TERMINAL_DATA("DefaultTerminalData.json"),
    EXCEPTION_FILE("ExceptionFile.json"),
    READER_INIT("ProfileReaderInitialise.json"),
    READER_PROFILE("ProfileReader.json"),
    REFERENCE_TAGS("ReferenceTags.json"),
    TERMINAL_DICTIONARY("tlvTerminal.json"),
    V3_DATA_DICTIONARY("v3DataDictionary.json"),
    ADDITIONAL_INFO("AdditionalInfo.json");

    public final String fileName;

    ConfigFileKey(String fileName) {
        this.fileName = fileName;
    }
}
