/*
 * Stateless singleton that casts its input to MessageResponse and maps it with a new
 * MessageEntityMapper on every call.
 */
package ixrarex.payment;

public final class MessageConverter implements ThrowingFunction {
    public static final MessageConverter INSTANCE;

    static {
        INSTANCE = new MessageConverter();
    }

    @Override
    public final Object apply(Object o) {
        return new MessageEntityMapper().apply((MessageResponse) o);
    }
}
