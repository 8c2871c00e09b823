package ixrarex.payment;

/**
 * Something that reports its size.
 */
public interface SizeProvider {
    int getSize();
}
