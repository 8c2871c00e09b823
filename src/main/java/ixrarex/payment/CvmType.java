/*
 * Deprecated list of cardholder verification methods, each with two flags for whether PIN and
 * signature are supported.
 */
package ixrarex.payment;

@Deprecated
public enum CvmType {
	PIN(Boolean.TRUE, Boolean.FALSE),
	SIGN(Boolean.FALSE, Boolean.TRUE),
	OFFLINE_PIN_AND_SIGN(Boolean.TRUE, Boolean.TRUE),
	NO_CVM(Boolean.FALSE, Boolean.FALSE),
	/**
	 * Both flags are null, so code reading them must check for null before unboxing.
	 */
	CVM_FAIL((Boolean) null, (Boolean) null);
	
	public final Boolean pinSupported;
	public final Boolean signatureSupported;
	
	private CvmType(Boolean pinSupported, Boolean signatureSupported) {
		this.pinSupported = pinSupported;
		this.signatureSupported = signatureSupported;
	}
}
