package ixrarex.payment;

/**
 * Combines Location and ReaderCallback and declares nothing of its own.
 */
public interface ReaderOperation extends Location, ReaderCallback {
}
