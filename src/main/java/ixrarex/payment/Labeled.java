/*
 * A deprecated BaseItem variant that also supplies a text label through getLabel.
 */
package ixrarex.payment;

@Deprecated
public interface Labeled extends BaseItem {

    String getLabel();
}
