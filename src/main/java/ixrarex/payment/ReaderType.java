package ixrarex.payment;

/**
 * The kinds of card reader the reader library connects to; the configured ReaderModel2 picks one
 * (CardReaderTypeHandler), and a model without a counterpart connects as UNKNOWN.
 */
public enum ReaderType {
    UNKNOWN,
    CCT_RED,
    ROAM_DATA,
    ROAM_PAD,
    SPIRE,
    ROAM_PAD_NFC,
    WANG_POS,
    FAKE_READER,
    AISINO,
    AISINO_A90,
    SOFT_PAY,
    AISINO_A70,
    AISINO_A80,
    AISINO_A75
}
