/*
 * Applies adapter change callbacks to a RecyclerView's holders. Each range callback walks the
 * holders of the view's current children, then the cached holders in b.c. It adjusts those whose
 * position c falls in the affected range and finally requests layout or sets a flag on the view.
 * dispatchUpdate routes an UpdateOp by its cmd code to one of four methods on l_2. Ranges are
 * half-open for changes, open-ended for inserts and closed for moves.
 */
package ixrarex.payment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class RecyclerViewUpdateHandler implements AdapterHelper.Callback {
    public final RecyclerView recyclerView;

    public RecyclerViewUpdateHandler(RecyclerView view) {
        this.recyclerView = view;
    }

    @Override
    public RecyclerView.ViewHolder findViewHolderForPosition(int position) {
        RecyclerView view = recyclerView;
        int childCount = view.e.h();
        RecyclerView.ViewHolder found = null;

        for (int i = 0; i < childCount; ++i) {
            RecyclerView.ViewHolder holder = RecyclerView.L(view.e.g(i));
            if (holder != null && !holder.l() && holder.c == position) {
                if (!view.e.k(holder.itemView)) {
                    found = holder;
                    break;
                }

                found = holder;
            }
        }

        if (found == null) {
            return null;
        } else if (recyclerView.e.k(found.itemView)) {
            return null;
        } else {
            return found;
        }
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        RecyclerView view = recyclerView;
        int childCount = view.e.h();
        // positionEnd is exclusive: positionStart 3 and itemCount 2 give 5, so positions 3 and 4
        // are affected.
        int positionEnd = itemCount + positionStart;

        for (int i = 0; i < childCount; ++i) {
            View child = view.e.g(i);
            RecyclerView.ViewHolder holder = RecyclerView.L(child);
            // Holders for which t() is true are skipped entirely.
            if (holder != null && !holder.t()) {
                int position = holder.c;
                if (position >= positionStart && position < positionEnd) {
                    holder.b(2);
                    holder.a(payload);
                    ((RecyclerView.LayoutParams) child.getLayoutParams()).c = true;
                }
            }
        }

        // Cached holders in the same half-open range get b(2) and are handed by index to
        // recycler.f. The cache is walked from its last index down to 0, and null entries are
        // skipped.
        RecyclerView.r recycler = view.b;
        int idx = recycler.c.size();

        while (--idx >= 0) {
            RecyclerView.ViewHolder cached = recycler.c.get(idx);
            if (cached == null) {
                continue;
            }
            int position = cached.c;
            if (position >= positionStart && position < positionEnd) {
                cached.b(2);
                recycler.f(idx);
            }
        }

        // Sets h0, with no requestLayout, unlike the insert and move callbacks.
        recyclerView.h0 = true;
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        RecyclerView self = recyclerView;
        int childCount = self.e.h();

        for (int i = 0; i < childCount; ++i) {
            RecyclerView.ViewHolder vh = RecyclerView.L(self.e.g(i));
            if (vh != null && !vh.t() && vh.c >= positionStart) {
                vh.p(itemCount, false);
                self.d0.e = true;
            }
        }

        RecyclerView.r rv = self.b;
        int count = rv.c.size();

        // Cached holders are matched on position alone, with no t() check, and get p with true
        // instead of false.
        for (int i = 0; i < count; ++i) {
            RecyclerView.ViewHolder holder = rv.c.get(i);
            if (holder != null && holder.c >= positionStart) {
                holder.p(itemCount, true);
            }
        }

        self.requestLayout();
        recyclerView.g0 = true;
    }

    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition) {
        // Moving 2 to 5 gives the closed range 2..5 with offset -1 for holders in between. Moving
        // 5 to 2 gives the same range with offset +1. The holder at fromPosition gets toPosition -
        // fromPosition, which is 3 or -3. Holders outside the range are left alone.
        RecyclerView view = recyclerView;
        int childCount = view.e.h();
        // Stays -1 for a forward move and becomes 1 only for a backward move, matching
        // inBetweenOffset for the cache pass.
        int cachedOffset = -1;
        int start;
        int end;
        int inBetweenOffset;
        if (fromPosition < toPosition) {
            start = fromPosition;
            end = toPosition;
            inBetweenOffset = -1;
        } else {
            end = fromPosition;
            start = toPosition;
            inBetweenOffset = 1;
        }

        // Unlike the change and insert passes, child holders here are not filtered by t().
        for (int i = 0; i < childCount; ++i) {
            RecyclerView.ViewHolder holder = RecyclerView.L(view.e.g(i));
            if (holder != null) {
                int pos = holder.c;
                if (pos >= start && pos <= end) {
                    if (pos == fromPosition) {
                        holder.p(toPosition - fromPosition, false);
                    } else {
                        holder.p(inBetweenOffset, false);
                    }

                    view.d0.e = true;
                }
            }
        }

        RecyclerView.r recycler = view.b;
        int cachedStart;
        int cachedEnd;
        // Recomputes the same bounds for the cached holders.
        if (fromPosition < toPosition) {
            cachedStart = fromPosition;
            cachedEnd = toPosition;
        } else {
            cachedEnd = fromPosition;
            cachedStart = toPosition;
            cachedOffset = 1;
        }

        int size = recycler.c.size();
        for (int i = 0; i < size; ++i) {
            RecyclerView.ViewHolder holder = recycler.c.get(i);
            if (holder != null) {
                int pos = holder.c;
                if (pos >= cachedStart && pos <= cachedEnd) {
                    if (pos == fromPosition) {
                        holder.p(toPosition - fromPosition, false);
                    } else {
                        holder.p(cachedOffset, false);
                    }
                }
            }
        }

        view.requestLayout();
        recyclerView.g0 = true;
    }

    @Override
    public void dispatchUpdate(AdapterHelper.UpdateOp updateOp) {
        int cmd = updateOp.cmd;
        if (cmd != 1) {
            if (cmd != 2) {
                if (cmd != 4) {
                    if (cmd == 8) {
                        RecyclerView self = recyclerView;
                        self.l_2.k0(self, updateOp.positionStart, updateOp.payload, 1);
                    }
                } else {
                    RecyclerView self = recyclerView;
                    self.l_2.n0(self, updateOp.positionStart, updateOp.payload, updateOp.itemCount);
                }
            } else {
                RecyclerView self = recyclerView;
                self.l_2.l0(self, updateOp.positionStart, updateOp.payload);
            }
        } else {
            RecyclerView self = recyclerView;
            self.l_2.i0(self, updateOp.positionStart, updateOp.payload);
        }
    }
}
