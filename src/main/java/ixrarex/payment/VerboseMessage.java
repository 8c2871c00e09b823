package ixrarex.payment;

/**
 * A line of the terminal SDK's "Verbose" log channel, labelled with the channel's name.
 */
public final class VerboseMessage implements Describable {
    public final String body;

    @Override
    public final String describe() {
        return Strings.concat("Verbose: ", body);
    }

    public VerboseMessage(final String body) {
        this.body = body;
    }
}
