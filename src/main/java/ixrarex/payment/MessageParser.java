/*
 * Reads one message of type MessageType from a reader, looking up extensions in the given
 * registry.
 */
package ixrarex.payment;

public interface MessageParser<MessageType> {
    MessageType parse(ProtoReaderBase protoReaderBase, ExtensionRegistry extensionLookup) throws ProtocolException2;
}
