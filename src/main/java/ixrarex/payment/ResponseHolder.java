/*
 * Mutable holder of three strings and a header map, all null at first. The clear methods ignore
 * their argument, set the matching field to null and return null.
 */
package ixrarex.payment;

import java.util.Map;

public class ResponseHolder {
	public String first = null;
	public String second = null;
	public String third = null;
	public Map<String, String> headers = null;
	
	public String getFirst() {
		return first;
	}
	
	public String getSecond() {
		return second;
	}
	
	public String getThird() {
		return third;
	}
	
	public String clearSecond(Object ignore) {
		second = null;
		return null;
	}

	public String clearThird(Object ignore) {
		third = null;
		return null;
	}
}
