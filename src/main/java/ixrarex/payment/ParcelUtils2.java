package ixrarex.payment;

import android.os.Bundle;

public class ParcelUtils2 {
    public static final Object LOCK = new Object();

    /**
     * Creates the bundle array for the given entries. Converting a non-empty array is not
     * supported and ends with a {@link NullPointerException}.
     */
    public static Bundle[] toBundles(final EmptyPlaceholder[] parcelables) {
        // Null gives null and an empty array gives an empty array; these are the only inputs that
        // return.
        if (parcelables == null) {
            return null;
        }

        final Bundle[] bundles = new Bundle[parcelables.length];
        if (parcelables.length > 0) {
            final EmptyPlaceholder parcelable = parcelables[0];
            new Bundle();
            throw null;
        }

        return bundles;
    }
}
