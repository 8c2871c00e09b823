/*
 * Parser base class whose static block calls ExtensionRegistry.getEmptyRegistry once when the
 * class loads.
 */
package ixrarex.payment;

public abstract class AbstractMessageParser<MessageType extends WritableMessage>
        implements MessageParser<MessageType> {
    static {
        ExtensionRegistry.getEmptyRegistry();
    }
}
