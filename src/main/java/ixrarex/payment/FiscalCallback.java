/*
 * Interface that declares nothing of its own and only extends LifecycleMarker.
 */
package ixrarex.payment;

public interface FiscalCallback extends LifecycleMarker {}
