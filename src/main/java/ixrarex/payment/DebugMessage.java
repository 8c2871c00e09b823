package ixrarex.payment;

/**
 * A line of the terminal SDK's "Debug" log channel, labelled with the channel's name.
 */
public final class DebugMessage implements Describable {
    public final String body;

    @Override
    public final String describe() {
        return Strings.concat("Debug: ", body);
    }

    public DebugMessage(final String body) {
        this.body = body;
    }
}
