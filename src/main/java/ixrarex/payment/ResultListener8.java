/*
 * IndexedCallback fixed to ParamRequest; it adds no methods.
 */
package ixrarex.payment;

public interface ResultListener8 extends IndexedCallback<ParamRequest> {}
