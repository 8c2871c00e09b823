package ixrarex.payment;

/**
 * A line of the terminal SDK's "APDU exchange" log channel, labelled with the channel's name.
 */
public final class ApduMessage implements Describable {
    public final String body;

    @Override
    public final String describe() {
        return Strings.concat("APDU exchange: ", body);
    }

    public ApduMessage(final String body) {
        this.body = body;
    }
}
