package ixrarex.payment;

/**
 * A line of the terminal SDK's "Info" log channel, labelled with the channel's name.
 */
public final class InfoMessage implements Describable {
    public final String body;

    @Override
    public final String describe() {
        return Strings.concat("Info: ", body);
    }

    public InfoMessage(final String body) {
        this.body = body;
    }
}
