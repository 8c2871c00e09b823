package ixrarex.payment;

/**
 * A transfer's direction as the server sends it (ApduResponse.transferType); TransactionConverter5
 * maps the second constant to TransferType.WITHDRAWAL and any other to INCOMING.
 */
public enum TransferTypeDto {
    INCOMING,
    WITHDRAWAL
}
