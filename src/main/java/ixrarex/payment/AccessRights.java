package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The terminal configuration's access section: which operations the user may run. Read through
 * Gson, like TerminalConfig2.
 */
public class AccessRights {

    @FieldSerialization
    @SerializedName("Items")
    private List<Item> items;

    public List<Item> getItems() {
        return items;
    }

    /**
     * One operation, by its label, and whether it is allowed.
     */
    public static class Item {

        @FieldSerialization
        @SerializedName("Operation")
        private String operation;

        @FieldSerialization
        @SerializedName("Allowed")
        private Boolean allowed;

        public String getOperation() {
            return operation;
        }

        public Boolean getAllowed() {
            return allowed;
        }
    }
}
