package ixrarex.payment;

import android.content.Context;

/**
 * Holds the context whose raw resources configuration files are read from.
 */
public class RawResourceReader {
    public final Context context;

    public RawResourceReader(Context context) {
        this.context = context;
    }
}
