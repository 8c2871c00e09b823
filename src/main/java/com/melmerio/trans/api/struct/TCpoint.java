package com.melmerio.trans.api.struct;

/**
 * A point touched on the screen, the type SystemApi.GetTouchPoint returns. Nothing in the tree
 * reads a field of it.
 */
public class TCpoint {
}
