package ixrarex.payment;

/**
 * A single-value stream that can hand out its own Observable4 form, so that converting it needs no
 * adapter.
 */
public interface StreamConvertible<T> {
    Observable4<T> toStream();
}
