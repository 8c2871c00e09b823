/*
 * A ReaderManager built like its base class, but whose register and unregister receiver steps do
 * nothing.
 */
package ixrarex.payment;

import android.content.Context;

public class NoOpReaderManager extends ReaderManager {

    public NoOpReaderManager(Context context, EmptyHolder10 emptyHolder10,
                             Serializer serializer) {
        super(context, emptyHolder10, serializer);
    }

    @Override
    public void registerReceiver() {
    }

    @Override
    public void unregisterReceiver() {
    }
}
