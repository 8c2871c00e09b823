package ixrarex.payment;

/**
 * The language the SDK speaks, as a three-letter code; callers lock the state to change it.
 */
public class LocaleState {
    public String language;
}
