package ixrarex.payment;

/**
 * A line of the terminal SDK's "Error" log channel, labelled with the channel's name.
 */
public final class ErrorMessage implements Describable {
    public final String body;

    @Override
    public final String describe() {
        return Strings.concat("Error: ", body);
    }

    public ErrorMessage(final String body) {
        this.body = body;
    }
}
