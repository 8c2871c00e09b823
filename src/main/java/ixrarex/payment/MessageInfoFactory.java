/*
 * Resolves the CardReaderInfo of a message class by taking the class's default instance and
 * calling its invokeMethod with 3 and two nulls.
 */
package ixrarex.payment;

public final class MessageInfoFactory implements TypeRegistry2 {
    public static final MessageInfoFactory INSTANCE = new MessageInfoFactory();

    @Override
    public boolean supports(Class<?> param1Class) {
        return MessageBase.class.isAssignableFrom(param1Class);
    }

    @Override
    public CardReaderInfo resolve(Class<?> messageType) {
        // Classes outside MessageBase are rejected before any reflective work; supports applies
        // the same test.
        if (!MessageBase.class.isAssignableFrom(messageType))
            throw new IllegalArgumentException("Unsupported message type: " + messageType.getName());
        try {
            Class<? extends MessageBase> messageClass = messageType.asSubclass(MessageBase.class);
            MessageBase baseInstance = MessageBase.defaultInstance(messageClass);
            return (CardReaderInfo) baseInstance.invokeMethod(3, null, null);
        } catch (Exception exception) {
            throw new RuntimeException("Unable to get message info for " + messageType.getName(), exception);
        }
    }
}
