/*
 * Runnable that passes the list it holds to ListDispatcher.process, with the fixed argument 4,
 * when run.
 */
package ixrarex.payment;

import java.util.ArrayList;

public final class ListSortRunnable implements Runnable {
    public final ArrayList items;

    public ListSortRunnable(ArrayList items) { this.items = items; }

    @Override
    public void run() {
        ListDispatcher.process(items, 4);
    }
}
