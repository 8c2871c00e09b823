package ixrarex.payment;

/**
 * What a card read hands its reader for the screens it shows (Settings2.screenData): the parts
 * the operation's value holders fill, by the part's name, and the configuration's schema data.
 * A part no holder fills stays null.
 */
public class ScreenData {

    public ConfigEntry params;
    public ConfigEntry errors;
    public ConfigEntry extras;
    public Object schemaData;

    /** Stores a value holder into the part of that name; other names change nothing. */
    public void set(String part, ConfigEntry value) {
        switch (part) {
            case "params":
                params = value;
                break;
            case "errors":
                errors = value;
                break;
            case "extras":
                extras = value;
                break;
            default:
                break;
        }
    }
}
