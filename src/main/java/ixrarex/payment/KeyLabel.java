/*
 * Builds the text "Write key: " followed by the key's toString, anew on each describe call.
 */
package ixrarex.payment;

// Describable that renders the key text.
public final class KeyLabel implements Describable {
    public final CardKey key;

    public KeyLabel(CardKey key) {
        this.key = key;
    }

    @Override
    public final String describe() {
        CardKey current = this.key;
        return Strings.newBuilder("Write key: ").append(current.toString()).toString();
    }
}
