package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

/**
 * A named set of terminal parameters, as Gson writes it in the profile tables.
 */
public class ContactlessProfile {
    @FieldSerialization
    @SerializedName("name")
    private final String name;

    @FieldSerialization
    @SerializedName("parameters")
    private final TerminalParameter[] parameters;

    public ContactlessProfile(String name, TerminalParameter[] parameters) {
        this.name = name;
        this.parameters = parameters;
    }
}
