package ixrarex.payment;

/**
 * Finds the reader's record that answers a request, for the contactless or the contact interface.
 */
public interface ResponseSource {

    Response fetch(Request request, boolean contactless);
}
