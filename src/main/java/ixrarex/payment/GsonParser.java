package ixrarex.payment;

/**
 * Reads the card reader type that the session chose as the reader model an operation carries.
 * The SDK's reader types are the app's reader models (one enum), so a type reads as itself.
 */
public class GsonParser {

    public ReaderModel2 parse(ReaderModel2 type) {
        return type;
    }
}
