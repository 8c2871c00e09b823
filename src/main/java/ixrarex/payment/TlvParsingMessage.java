package ixrarex.payment;

/**
 * A line of the terminal SDK's "TLV parsing" log channel, labelled with the channel's name.
 */
public final class TlvParsingMessage implements Describable {
    public final String body;

    @Override
    public final String describe() {
        return Strings.concat("TLV parsing: ", body);
    }

    public TlvParsingMessage(final String body) {
        this.body = body;
    }
}
