/*
 * EncodingException subtype that is built from a message string only.
 */
package ixrarex.payment;

public class MessageFormatException extends EncodingException {

    public MessageFormatException(String str) {
        super(str);
    }

}
