package ixrarex.payment;

public class MessageStore implements MessageSource {

    /**
     * One MutableValue created with the store and never reassigned.
     */
    public final MutableValue<String> messages = new MutableValue<>();

    /** Whether the application a settings button opens could be started (SettingsPresenter.onAppStatus). */
    public final MutableValue<AuthResult2> liveData = new MutableValue<>();
}
