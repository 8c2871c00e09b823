/*
 * Readiness check that reports the current value of a boolean measurement flag, read through
 * FlagBuilder from a content URI.
 */
package ixrarex.payment;

public final class MeasurementUploadFlag implements Readiness2, Readiness
{
	/**
	 * The flag is declared with true as its second argument to booleanFlag.
	 */
	public static final Flag<Boolean> UPLOAD_DISABLED_FLAG = new FlagBuilder(FlagBuilder.contentUri("com.google.android.gms.measurement"))
			.booleanFlag("measurement.upload.disable_is_uploader", true);

	@Override
	public final boolean isReady()
	{
		// The Boolean returned by get is unboxed, so a null value would throw
		// NullPointerException.
		return UPLOAD_DISABLED_FLAG.get().booleanValue();
	}
}
