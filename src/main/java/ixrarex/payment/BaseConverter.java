package ixrarex.payment;

/**
 * Converts one value into another. A null source gives null without reaching doConvert.
 */
public abstract class BaseConverter<From, To> {

    public To convert(From source) {
        return source == null ? null : doConvert(source);
    }

    public abstract To doConvert(From source);
}
