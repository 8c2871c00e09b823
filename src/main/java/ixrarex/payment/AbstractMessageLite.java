package ixrarex.payment;

/**
 * The base of generated protocol buffer messages, typed by the message and its builder
 * (AbstractMessageBuilder); the generated message classes write themselves out.
 */
public abstract class AbstractMessageLite<MessageType extends AbstractMessageLite<MessageType, BuilderType>,
        BuilderType extends AbstractMessageBuilder<MessageType, BuilderType>> implements WritableMessage {
}
