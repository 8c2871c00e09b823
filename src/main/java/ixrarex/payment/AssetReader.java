/*
 * Reads a named file from the app's assets as one string, taking the Context from contextProvider
 * on each call.
 */
package ixrarex.payment;

import android.content.Context;

import java.io.IOException;

public class AssetReader {

    public final Supplier2<Context> contextProvider;

    public AssetReader(Supplier2<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public String readAsset(String fileName) {
        try {
            return DialogUtils.readAllText(contextProvider.get().getAssets().open(fileName));
        } catch (IOException e) {
            // A missing or unreadable asset is logged and yields null, so callers must check for
            // null.
            Log2.logError(e);
            return null;
        }
    }
}
