/*
 * Parses each raw resource in ArtboardResources.ARTBOARD_IDS into an SvgElement, in list order,
 * and always hands the collected SparseArray to the callback. Results are keyed 0, 1, 2 by
 * position, and an IOException ends the loop, so the callback receives only the elements parsed
 * before it: with three ids where the second fails, the array holds just key 0, and a failing
 * first id gives an empty array.
 */
package ixrarex.payment;

import android.content.res.Resources;
import android.util.SparseArray;

import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;

public final class ResourceLoader implements Runnable {
    public final Converter2 callback;
    public final ContextSparseHolder host;

    public ResourceLoader(ContextSparseHolder host, Converter2 callback) {
        this.host = host;
        this.callback = callback;
    }

    @Override
    public final void run() {
        SparseArray result = new SparseArray();
        int index = 0;
        Iterator<Integer> iterator = ArtboardResources.ARTBOARD_IDS.iterator();
        // loading stops at the first resource that cannot be read
        while (iterator.hasNext()) {
            int resId = ((Number) iterator.next()).intValue();
            try {
                SvgElement parsed = process(host.context.getResources(), resId);
                result.put(index, parsed);
                index++;
            } catch (IOException ignored) {
                break;
            }
        }
        callback.convert(result);
    }

    /**
     * Opens the raw resource, parses it, and closes the stream whether parsing succeeds or throws;
     * an error while closing is ignored so it cannot replace the parse result.
     */
    private SvgElement process(Resources resources, int resId) throws IOException {
        RawResourceParser parser = new RawResourceParser();
        InputStream inputStream = resources.openRawResource(resId);
        try {
            return parser.parse(inputStream, true);
        } finally {
            try {
                inputStream.close();
            } catch (IOException ignore) {
            }
        }
    }
}
