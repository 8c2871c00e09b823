/*
 * Exception carrying a Status; its message is the status's b field, a colon and space, then c, or
 * nothing when c is null.
 */
package ixrarex.payment;

import com.google.android.gms.common.api.Status;

public class StatusException extends Exception {

    public final Status status;

    public StatusException(final Status status) {
        super(status.b + ": " + (status.c != null ? status.c : ""));
        this.status = status;
    }
}
