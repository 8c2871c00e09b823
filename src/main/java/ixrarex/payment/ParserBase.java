package ixrarex.payment;

/**
 * The name some barcode-text parsers extend ParserUtils under; it adds no members of its own.
 */
public abstract class ParserBase extends ParserUtils {
}
