package com.melmerio.l2;

public  class PAYWAVE_TERM_PARAM {
	/**
	 * Terminal Transaction Qualifiers, 4 bytes each: the default set and those of the two
	 * alternative configurations A and B.
	 */
	public  byte[] TTQ = new byte[ 4];
	public  byte[] CA_TTQ = new byte[ 4];
	public  byte[] CB_TTQ = new byte[ 4];
}
