package ixrarex.payment;

/**
 * Holds a value that arrives as text: parse turns the text into the value, which
 * StringResultConsumer then stores in value.
 */
public abstract class ParsedValueHolder<T> {
    public T value;

    public abstract T parse(String text);
}
