/*
 * Serializable value holder for four nullable key attributes, with equality and hashing over all
 * four fields.
 */
package ixrarex.payment;

import java.io.Serializable;
import java.util.Objects;

public class KeyData3 implements Serializable
{
	public Integer slot = null;
	public String checkValue = null;
	public String alias = null;
	public String category = null;

	@Override
	public boolean equals(Object o)
	{
		if (this == o) return true;
		// The exact class is compared, so an instance of a subclass is never equal to a KeyData3.
		if (o == null || KeyData3.class != o.getClass()) return false;
		KeyData3 that = (KeyData3) o;
		return Objects.equals(slot, that.slot) && Objects.equals(checkValue, that.checkValue) && Objects.equals(category, that.category) && Objects.equals(alias, that.alias);
	}

	@Override
	public int hashCode()
	{
		// Each null field adds 0. With all four fields null the hash is 0, and with only slot set
		// to 5 it is 5*31*31*31 = 148955. Equal objects get equal hashes because the same four
		// fields are used as in equals.
		int result = slot != null ? slot.hashCode() : 0;
		result = 31 * result + (checkValue != null ? checkValue.hashCode() : 0);
		result = 31 * result + (category != null ? category.hashCode() : 0);
		result = 31 * result + (alias != null ? alias.hashCode() : 0);
		return result;
	}
}
