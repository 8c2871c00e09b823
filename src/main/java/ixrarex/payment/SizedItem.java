/*
 * Base for items that report a size; subclasses must implement size().
 */
package ixrarex.payment;

public abstract class SizedItem {

    public abstract int size();
}
