/*
 * Terminal settings passed to PURE.SetParam_Api, GetParam_Api and SaveParam_Api; all but the first
 * field are fixed-length byte arrays.
 */
package com.melmerio.l2;

public  class PURE_TERM_PARAM {
	public  byte ContactlessPOSImplementationOptions;
	public  byte[] TerminalCapabilities = new byte[ 3];
	public  byte[] TerminalAIDValueSupported = new byte[ 17];
	public  byte[] TerminalTransactionData = new byte[ 251];
	public  byte[] MemorySlotReadTemplate = new byte[ 84];
	public  byte[] MemorySlotUpdateTemplate = new byte[ 804];
}
