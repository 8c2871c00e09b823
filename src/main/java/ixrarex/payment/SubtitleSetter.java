/*
 * Consumer that casts each incoming value to String and stores it as the target's receipt number;
 * a non-String value throws ClassCastException.
 */
package ixrarex.payment;

public final class SubtitleSetter implements ChainableConsumer {

	public final TransactionData5 target;

	public SubtitleSetter(TransactionData5 target) {
		this.target = target;
	}

	@Override
	public final void accept(Object value) {
		TransactionData5 dto = target;
		dto.receiptNumber = (String) value;
	}

}
