package ixrarex.payment;

/**
 * A line of the terminal SDK's "Stage" log channel, labelled with the channel's name.
 */
public final class StageMessage implements Describable {
    public final String body;

    @Override
    public final String describe() {
        return Strings.concat("Stage: ", body);
    }

    public StageMessage(final String body) {
        this.body = body;
    }
}
