package ixrarex.payment;

/**
 * The kinds of configuration file the terminal SDK's manifest lists. ManifestDispatcher relies on
 * this order; MANIFEST is the manifest itself and has no entry in it.
 */
public enum ConfigFileKey {
    CAP_KEYS,
    CERTIFICATE_REVOCATION_LIST,
    READER_DATA,
    MANIFEST,
    DEFAULT_TERMINAL_DATA,
    EXCEPTION_FILE,
    READER_INIT,
    READER_PROFILE,
    REFERENCE_TAGS,
    TERMINAL_DICTIONARY,
    V3_DATA_DICTIONARY,
    ADDITIONAL_INFO
}
