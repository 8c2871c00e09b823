package ixrarex.payment;

import java.io.Serializable;

/**
 * Extra data a caller may attach to an item request builder; it is not copied into the request.
 */
public final class PaymentExtras implements Serializable {
}
