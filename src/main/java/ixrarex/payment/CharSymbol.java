/*
 * A Symbol that also carries one character; the position goes to the parent.
 */
package ixrarex.payment;

public final class CharSymbol extends Symbol {
	public final char character;

	public CharSymbol(int position, char character) {
		super(position);
		this.character = character;
	}
}
