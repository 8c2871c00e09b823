/*
 * Holds a reflected method and its argument list, and toString formats them as Class.method()
 * followed by the arguments.
 */
package ixrarex.payment;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;

public final class InvocationInfo {

	public final Method method;
	public final List<?> parameters;

	public InvocationInfo(final Method method, final List<?> parameters) {
		this.method = method;
		// The read-only wrapper is a view, so later changes to the passed list still show through.
		this.parameters = Collections.unmodifiableList(parameters);
	}

	@Override
	public String toString() {
		return String.format("%s.%s() %s", new Object[] { this.method.getDeclaringClass().getName(),
				this.method.getName(), this.parameters });
	}


}
