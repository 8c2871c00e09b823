package ixrarex.payment;

/**
 * An event a screen sends to its Listener4: the item the user picked (or the value the event
 * carries) as payload.
 */
public class Event2 {

    public final Object payload;

    public Event2(Builder builder) {
        this.payload = builder.selectedItem;
    }

    public static class Builder {
        public Object selectedItem;

        public Event2 build() {
            return new Event2(this);
        }
    }
}
