package ixrarex.payment;

/**
 * The callback of a reader loading job (AIDs, firmware, contactless switch). Each job casts it to
 * the callback type it reports to, such as AidLoadingCallback. The first commit's AID load hands it
 * to ForwardingRunnable and ErrorLogger2 as a LoadCallback.
 */
public interface Marker17 extends LoadCallback {
}
