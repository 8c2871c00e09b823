package ixrarex.payment;

/**
 * A line of the terminal SDK's "Internal operation" log channel, labelled with the channel's name.
 */
public final class InternalOperationMessage implements Describable {
    public final String body;

    @Override
    public final String describe() {
        return Strings.concat("Internal operation: ", body);
    }

    public InternalOperationMessage(final String body) {
        this.body = body;
    }
}
