package ixrarex.payment;

/**
 * A line of the terminal SDK's "Warning" log channel, labelled with the channel's name.
 */
public final class WarningMessage implements Describable {
    public final String body;

    @Override
    public final String describe() {
        return Strings.concat("Warning: ", body);
    }

    public WarningMessage(final String body) {
        this.body = body;
    }
}
