/*
 * Serializable wrapper holding a throwable for a failed result. Equality and the hash both go
 * through the wrapped exception, and the text form is "Failure(" followed by the exception and
 * ")".
 */
package ixrarex.payment;

import java.io.Serializable;

public final class ResultFailure implements Serializable {

    public final Throwable   exception;

    public ResultFailure(Throwable e) {
        ParamChecks.checkNotNull(e, "exception");
        this.exception = e;
    }

	@Override
	public boolean equals(Object other) {
		return (other instanceof ResultFailure && ParamChecks.areEqual(this.exception, ((ResultFailure) other).exception));
	}

	@Override
	public int hashCode() {
		return this.exception.hashCode();
	}

	@Override
	public String toString() {
		return Strings.newBuilder("Failure(").append(this.exception).append(')').toString();
	}

}
