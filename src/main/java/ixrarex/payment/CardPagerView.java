/*
 * A ViewPager that reads its card entries straight from its ExpandingCardAdapter and keeps a
 * position that callers set; nothing in the pager updates currentPosition by itself.
 */
package ixrarex.payment;

import android.content.Context;
import android.support.v4.view.ViewPager;

// Class containing list of view cards.
public class CardPagerView extends ViewPager {
    public int currentPosition;

    public CardPagerView(Context context) {
        super(context);
        // Keeps three pages on each side of the current one alive, so swiping between nearby cards
        // does not rebuild them.
        setOffscreenPageLimit(3);
    }

    public ValueRange getPage(int index) {
        ExpandingCardAdapter adapter = (ExpandingCardAdapter) getAdapter();
        // The cast is unchecked, so the adapter must be an ExpandingCardAdapter or a
        // ClassCastException follows.
        return adapter.cards.get(index);
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }
}
