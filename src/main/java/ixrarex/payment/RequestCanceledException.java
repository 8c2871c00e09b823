package ixrarex.payment;

import java.io.IOException;

/**
 * Subclasses IOException, so handlers that catch I/O failures also catch this one.
 */
public final class RequestCanceledException extends IOException {
}
