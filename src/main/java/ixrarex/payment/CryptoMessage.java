package ixrarex.payment;

/**
 * A line of the terminal SDK's "Crypto operation" log channel, labelled with the channel's name.
 */
public final class CryptoMessage implements Describable {
    public final String body;

    @Override
    public final String describe() {
        return Strings.concat("Crypto operation: ", body);
    }

    public CryptoMessage(final String body) {
        this.body = body;
    }
}
