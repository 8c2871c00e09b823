/*
 * Named list of integers with prefix sums.
 */
package ixrarex.payment;

import java.util.ArrayList;

public class NumberSeries
{
	public final String name;

	public final ArrayList<Integer> values;

	public NumberSeries(String name, int value1, int value2, int value3, int value4, int value5)
	{
		this.name = name;
		this.values = new ArrayList<>();
		this.values.add(value1);
		this.values.add(value2);
		this.values.add(value3);
		this.values.add(value4);
		this.values.add(value5);
	}

	/**
	 * The given list is stored as is, not copied, so later changes the caller makes to it show up
	 * in the sums.
	 */
	public NumberSeries(String name, ArrayList<Integer> values)
	{
		this.name = name;
		this.values = values;
	}

	public int sumOfFirst(int n)
	{
		// An n beyond the size returns the sentinel -1, and an n of zero or less returns 0. For
		// values 1,2,3,4,5, sumOfFirst(3) is 6 and sumOfFirst(6) is -1.
		if (n > values.size()) {
			return -1;
		}
		int result = 0;
		for (int i = 0; i < n; i++) {
			// A null element throws NullPointerException on unboxing, and large sums wrap around
			// silently in int.
			result += values.get(i);
		}
		return result;
	}

	public int sum()
	{
		return sumOfFirst(size());
	}

	public int size()
	{
		return values.size();
	}
}
