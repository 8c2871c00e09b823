package ixrarex.payment;

import ru.fenvavo.aisino_common.dictionary.MessageAisino;

/**
 * Turns a PIN pad message into the Aisino PIN pad's message of the same name; a message the
 * Aisino pad does not show maps to MessageAisino.unknown.
 */
public final class MessageMapper implements Mapper<PinpadMessage, MessageAisino> {
    @Override
    public MessageAisino map(PinpadMessage message) {
        for (MessageAisino candidate : MessageAisino.values()) {
            if (candidate.name().equals(message.name())) {
                return candidate;
            }
        }
        return MessageAisino.unknown;
    }
}
