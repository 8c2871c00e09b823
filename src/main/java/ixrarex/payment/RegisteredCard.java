package ixrarex.payment;

/**
 * A card scheme the terminal accepts, as AppContext.getRegisteredCards hands it out.
 */
public class RegisteredCard {
    public final String id;
    public final String name;

    public RegisteredCard(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
