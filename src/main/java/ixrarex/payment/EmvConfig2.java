/*
 * Builds one terminal profile named "DefaultTerminal" from transaction data. The profile is a list
 * of EMV tag and value pairs, serialized by Gson under TERMINAL_PROFILES. Some tag values are
 * fixed literals. Others come from the transaction and are passed to HexUtils2.orDefault with a
 * literal fallback.
 */
package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

/**
 * Terminal profile configuration serialized with Gson.
 *
 */
@SuppressWarnings("unused")
public class EmvConfig2 {

    /**
     * The terminal configurations.
     */
    @SerializedName("TERMINAL_PROFILES")
    @FieldSerialization
    private ContactlessProfile[] terminalProfiles;

    /**
     * Every value is computed in the constructor. txnData and txnData.currencyCode must be
     * non-null because currencyCode.formatNumericCode() is called unconditionally. The transaction
     * type goes through TransactionTypeMapper and its value field, with no fallback.
     */
    public EmvConfig2(TransactionData4 txnData) {
        // The array holds exactly one profile. Entry mode, category code, terminal identification,
        // floor limit and risk management data never depend on txnData. Capabilities, merchant
        // category, currency, country and merchant name go through orDefault. The country code
        // then also goes through padLeftTo with '0' and width 4, applied after the fallback.
        terminalProfiles = new ContactlessProfile[]{
                new ContactlessProfile("DefaultTerminal", new TerminalParameter[]{
                        new TerminalParameter("Transaction Type", "9C",
                                new TransactionTypeMapper().map(txnData.transactionType).value),
                        new TerminalParameter("Point-of-Service (POS) Entry Mode", "9F39",
                                "00"),
                        new TerminalParameter("Transaction Category Code", "9F53",
                                "52"),
                        new TerminalParameter("Terminal Identification", "9F1C",
                                "3030303030303130"),
                        new TerminalParameter("Terminal Capabilities", "9F33",
                                HexUtils2.orDefault(txnData.terminalCapabilities, "8020C8")),
                        new TerminalParameter("Additional Terminal Capabilities", "9F40",
                                HexUtils2.orDefault(txnData.additionalTerminalCapabilities, "7000802000")),
                        new TerminalParameter("Merchant Category Code", "9F15",
                                HexUtils2.orDefault(txnData.merchantCategoryCode, "5812")),
                        new TerminalParameter("Terminal Floor Limit", "9F1B",
                                "00000000"),
                        new TerminalParameter("Transaction Currency Code", "5F2A",
                                HexUtils2.orDefault(txnData.currencyCode.formatNumericCode(), "0643")),
                        new TerminalParameter("Terminal Country Code", "9F1A",
                                HexUtils2.padLeftTo(HexUtils2.orDefault(txnData.terminalCountryCode, "0056"), '0', 4)),
                        new TerminalParameter("Merchant Name and Location", "9F4E",
                                HexUtils2.orDefault(txnData.merchantNameAndLocationHex, "4D65726368616E742041424320496E632E204C6F6E646F6E")),
                        new TerminalParameter("Terminal Risk Management Data", "9F1D",
                                "44FF800000000000"),
                }
        )
        };
    }
}
