/*
 * Pairs an Android Context with a string key, both fixed at construction.
 */
package ixrarex.payment;

import android.content.Context;

public class ContextTag {
    public final Context context;

    public final String key;

    public ContextTag(Context context, String key) {
        this.context = context;
        this.key = key;
    }
}
