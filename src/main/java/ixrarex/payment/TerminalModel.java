/*
 * Names card reader models, along with UNKNOWN and FAKE_READER entries; CCT_RED and ROAM_DATA are
 * marked deprecated.
 */
package ixrarex.payment;

public enum TerminalModel {
    UNKNOWN,
    @Deprecated
    CCT_RED,
    @Deprecated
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
    AISINO_A75,
    AISINO_A80
}
