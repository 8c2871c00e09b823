package ixrarex.payment;

/**
 * The app's repository over the payment core's data store, as AppBase.getRepository hands it out.
 */
public interface ProgressHolder {
}
