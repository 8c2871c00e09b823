/*
 * Consumer that casts its argument to Throwable and rethrows it wrapped in a RuntimeException. It
 * first requires the held source to be non-null and throws NullPointerException if it is not.
 */
package ixrarex.payment;

import java.util.Objects;

public final class ErrorRethrower implements ThrowingConsumer {

	public final ModuleAvailabilityChecker source;

	public ErrorRethrower(ModuleAvailabilityChecker source) {
		this.source = source;
	}

	@Override
	public final void accept(Object value) {
		ModuleAvailabilityChecker source = this.source;
		Throwable error = (Throwable) value;
		Objects.requireNonNull(source);
		throw new RuntimeException(error);
	}

}
