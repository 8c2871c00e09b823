/*
 * Configuration that holds the contactless reader profiles, serialized by Gson under
 * READER_ACTIVATE_PROFILES. The default is a single profile, MCTerm-Default, which lists EMV
 * terminal data elements.
 */
package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

public class ProfileConfig {
    /**
     * Each TerminalParameter pairs a readable name with its EMV tag in hex, for example 9F02 for
     * the authorized amount.
     */
    @FieldSerialization
    @SerializedName("READER_ACTIVATE_PROFILES")
    private ContactlessProfile[] profiles = new ContactlessProfile[]{

            new ContactlessProfile("MCTerm-Default", new TerminalParameter[]{
                    new TerminalParameter("Amount, Authorized (Numeric)", "9F02"),
                    new TerminalParameter("Amount, Other (Numeric)", "9F03"),
                    new TerminalParameter("Merchant Custom Data", "9F7C"),
                    new TerminalParameter("Transaction Category Code", "9F53"),
                    new TerminalParameter("Transaction Currency Code", "5F2A"),
                    new TerminalParameter("Transaction Currency Exponent", "5F36"),
                    new TerminalParameter("Transaction Date", "9A"),
                    new TerminalParameter("Transaction Time", "9F21"),
                    new TerminalParameter("Transaction Type", "9C"),
            })
    };
}
