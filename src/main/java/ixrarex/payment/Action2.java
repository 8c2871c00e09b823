/*
 * Declares a single callback that takes no arguments, returns nothing and runs through perform.
 */
package ixrarex.payment;

public interface Action2 {

	void perform();

}
