package ixrarex.payment;

/**
 * The language the server is asked to answer in; read and changed under this object's lock.
 */
public final class LanguageSettings {
    public String language;

    public LanguageSettings(String language) {
        this.language = language;
    }
}
