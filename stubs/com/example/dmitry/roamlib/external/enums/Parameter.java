// Stand-in for the ROAM/Ingenico RP350x/RP750x reader library (com.example.dmitry.roamlib): the data objects a card read returns (keys of its result map).
package com.example.dmitry.roamlib.external.enums;

public enum Parameter {
    PAN("5A"),
    PANSequenceNumber("5F34"),
    ExpirationDate("5F24"),
    Track2EquivalentData("57"),
    ApplicationIdentifier("4F"),
    ApplicationLabel("50"),
    AmountAuthorised("9F02"),
    TransactionCurrencyCode("5F2A"),
    TerminalCountryCode("9F1A"),
    TransactionType("9C"),
    TransactionDate("9A"),
    UnpredictableNumber("9F37"),
    TerminalCapabilities("9F33"),
    TerminalVerificationResults("95"),
    CryptogramInformationData("9F27"),
    ApplicationCryptogram("9F26"),
    ApplicationTransactionCounter("9F36"),
    IssuerApplicationData("9F10"),
    AuthorizationResponseCode("8A"),
    ApplicationInterchangeProfile("82"),
    IssuerActionCodeDenial("9F0E"),
    SignedDynamicApplicationData("9F4B"),
    CardType(null);

    /** EMV tag, or null for a reader-side value. */
    public final String tag;

    Parameter(String tag) {
        this.tag = tag;
    }
}
