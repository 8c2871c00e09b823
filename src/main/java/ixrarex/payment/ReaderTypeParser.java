package ixrarex.payment;

/**
 * Reads a card reader type from its code (ConfigInterceptor's ConfigParser; that name is the app
 * config file's parser): a missing or unknown code reads as UNKNOWN.
 */
public class ReaderTypeParser {

    public ReaderModel2 parse(String code) {
        return ReaderModel2.fromCode(code);
    }
}
