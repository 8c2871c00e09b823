/*
 * Holds the reader initialisation profiles, which Gson maps under the READER_INITIALISE_PROFILES
 * name. The default is two contactless profiles: one listing eight EMV terminal tags and one with
 * an empty parameter list.
 */
package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

public class ReaderProfilesConfig {

    /**
     * The initializer supplies the values used when nothing else is assigned. Each
     * TerminalParameter pairs a readable label with its EMV tag written in hex.
     */
    @SerializedName("READER_INITIALISE_PROFILES")
    @FieldSerialization
    private ContactlessProfile[] profiles = new ContactlessProfile[] {
            new ContactlessProfile("initMposTerm", new TerminalParameter[] {
                    // 9F40
                    new TerminalParameter("Additional Terminal Capabilities", "9F40"),
                    // 9F1E
                    new TerminalParameter("Interface Device Serial Number", "9F1E"),
                    // 9F15
                    new TerminalParameter("Merchant Category Code", "9F15"),
                    // 9F4E
                    new TerminalParameter("Merchant Name and Location", "9F4E"),
                    // 9F1A
                    new TerminalParameter("Terminal Country Code", "9F1A"),
                    // 9F1C
                    new TerminalParameter("Terminal Identification", "9F1C"),
                    // 9F53
                    new TerminalParameter("Transaction Category Code", "9F53"),
                    // 9F35
                    new TerminalParameter("Terminal Type", "9F35")
            }),
            new ContactlessProfile("initNoData", new TerminalParameter[]{})
    };

}
