package ixrarex.payment;

/**
 * Who started a transfer, as the server sends it (ApduResponse.initiationType); TransactionConverter5
 * maps the second constant to CorrectionKind.PRESCRIBED and any other to INDEPENDENTLY.
 */
public enum InitiationTypeDto {
    INDEPENDENTLY,
    PRESCRIBED
}
