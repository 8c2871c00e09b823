package ixrarex.payment;

import java.io.Serializable;

/**
 * Base of the immutable request and settings values built from a Builder.
 */
public abstract class BaseRequest2 implements Serializable {
}
