package ixrarex.payment;

/**
 * The terminal's token settings from the JSON text the configuration keeps them as
 * (TerminalConfig3.serializedTokenSettings).
 */
public class TokenSettingsMapper extends BaseMapper<String, TokenSettings> {

    @Override
    public Object convert(Object value) {
        return new GsonFactory().gson.fromJson((String) value, TokenSettings.class);
    }
}
