/*
 * An IndexedCallback of SubmitRequest that adds no members.
 */
package ixrarex.payment;

public interface ResponseCallback2 extends IndexedCallback<SubmitRequest> {
}
