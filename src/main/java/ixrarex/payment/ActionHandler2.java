/*
 * Declares IndexedCallback fixed to ParamRequest, adding no members of its own.
 */
package ixrarex.payment;

public interface ActionHandler2 extends IndexedCallback<ParamRequest> {
}
