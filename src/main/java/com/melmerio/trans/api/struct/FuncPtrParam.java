package com.melmerio.trans.api.struct;

/**
 * Holder of the callback parameters of an Itwell call; each ItwellConstants object owns one.
 * Nothing in the tree sets or reads a field of it.
 */
public class FuncPtrParam {
}
