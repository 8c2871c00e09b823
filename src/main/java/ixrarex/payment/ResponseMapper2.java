package ixrarex.payment;

public final class ResponseMapper2 implements ThrowingFunction {

	public static final ResponseMapper2 INSTANCE = new ResponseMapper2();
	@Override
	public final Object apply(Object obj) {
		// Rewraps the input's payload as a failure; the payload must be a ResultError.
		return Result.failure((ResultError) ((Result) obj).data);
	}
}
