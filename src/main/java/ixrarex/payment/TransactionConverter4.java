/*
 * Converts between RawMifareCard and MifareCardData by copying cardUid in each direction. Any
 * other input type throws ClassCastException.
 */
package ixrarex.payment;

public class TransactionConverter4 extends Converter6
{
	@Override
	public Object fromData(Object source)
	{
		RawMifareCard raw = (RawMifareCard) source;
		return new MifareCardData(raw.cardUid);
	}

	@Override
	public Object map(Object target)
	{
		MifareCardData card = (MifareCardData) target;
		return new RawMifareCard(card.cardUid);
	}
}
