package ixrarex.payment;

/**
 * An entry of a selectable item list; the goods and product entries implement it.
 */
public interface ListEntry {
}
