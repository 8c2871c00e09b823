/*
 * Enumerates root-check methods, each carrying a string value exposed through getValue.
 */
package ixrarex.payment;

public enum RootCheckMethod implements Copyable, Defaultable
{
	/**
	 * Each constant's value string equals its own name.
	 */
	ROOT("ROOT"),
	SIDE_INSTALLER("SIDE_INSTALLER"),
	FRAMEWORKS("FRAMEWORKS"),
	SAFETY_NET("SAFETY_NET");

	public final String value;

	RootCheckMethod(String value)
	{
		this.value = value;
	}

	@Override
	public Object getValue()
	{
		// The value is returned as a String typed as Object.
		return this.value;
	}

	@Override
	public Object copy()
	{
		return null;
	}
}
