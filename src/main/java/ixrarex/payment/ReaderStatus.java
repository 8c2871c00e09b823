package ixrarex.payment;

/**
 * Status values for the card reader and operation flow. No data is attached to any constant.
 */
public enum ReaderStatus {
    // The first four in the order DialogUtils' step switches read them: device list, type list, pairing help.
    SHOW_CARD_READERS_LIST,
    DEVICE_OFF,
    SHOW_CARD_READER_TYPES_LIST,
    NO_PAIRED_DEVICE_FOUND,
    TRY_TO_CONNECT,
    USE_CARD,
    ADDITIONAL_OPERATION_IN_PROGRESS,
    COMPLETE_CONNECTION,
    SHOW_APPLICATION_LIST,
    SHOW_PARSING_CARD_DATA,
    SERVER_EXCHANGING,
    PINPAD_ENTER_PIN_STARTED,
    CARD_TRANSACTION_PROCESSING_CONFIRMED,
    CARD_TRANSACTION_APPROVED_WITH_SIGN,
    SELECT_GO_BONUSES
}
