package ixrarex.payment;

/**
 * Combines Location, ReaderCallback and CardInputListener and declares nothing of its own.
 */
public interface ReaderOperation extends Location, ReaderCallback, CardInputListener {
}
