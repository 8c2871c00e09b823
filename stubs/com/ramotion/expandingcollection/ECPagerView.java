// Stand-in for the expanding-collection library's ECPagerView (not served): a horizontal pager of cards over a background that follows the selected card.
package com.ramotion.expandingcollection;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;

import ixrarex.payment.BasePageAdapter;
import ixrarex.payment.CardPagerView;

public class ECPagerView extends FrameLayout {

    /** Told the new position, the previous one and the card count whenever another card is selected. */
    public interface OnCardSelectedListener {
        void cardSelected(int newPosition, int oldPosition, int totalElements);
    }

    private static final int CARD_WIDTH_DP = 240;
    private static final int CARD_HEIGHT_DP = 320;

    private final CardPagerView pager;
    private final int cardWidth;
    private final int cardHeight;
    private ECBackgroundSwitcherView backgroundSwitcher;
    private OnCardSelectedListener onCardSelectedListener;

    public ECPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The card size is fixed here at 240 by 320 dp and attrs go unread, unlike the library's
        // ECPagerView, which takes the card width and height from its XML attributes.
        cardWidth = dp(CARD_WIDTH_DP);
        cardHeight = dp(CARD_HEIGHT_DP);
        // The pager is one card wide and centred; its neighbours show beside it.
        setClipChildren(false);
        pager = new CardPagerView(context);
        pager.setClipChildren(false);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                int old = pager.getCurrentPosition();
                pager.setCurrentPosition(position);
                showBackground(position, position >= old ? ECBackgroundSwitcherView.AnimationDirection.LEFT : ECBackgroundSwitcherView.AnimationDirection.RIGHT);
                if (onCardSelectedListener != null) {
                    onCardSelectedListener.cardSelected(position, old, pager.getAdapter().getCount());
                }
            }
        });
        addView(pager, new LayoutParams(cardWidth, cardHeight, Gravity.CENTER));
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public int getCardWidth() {
        return cardWidth;
    }

    public int getCardHeight() {
        return cardHeight;
    }

    public void setPagerViewAdapter(BasePageAdapter adapter) {
        pager.setAdapter(adapter);
        pager.setCurrentPosition(pager.getCurrentItem());
        showBackground(pager.getCurrentItem(), ECBackgroundSwitcherView.AnimationDirection.LEFT);
    }

    public void setBackgroundSwitcherView(ECBackgroundSwitcherView switcher) {
        backgroundSwitcher = switcher;
        showBackground(pager.getCurrentItem(), ECBackgroundSwitcherView.AnimationDirection.LEFT);
    }

    public void setOnCardSelectedListener(OnCardSelectedListener listener) {
        onCardSelectedListener = listener;
    }

    /** The card's main image (its ValueRange's maxValue()) becomes the background. */
    private void showBackground(int position, ECBackgroundSwitcherView.AnimationDirection direction) {
        if (backgroundSwitcher == null || pager.getAdapter() == null || position >= pager.getAdapter().getCount()) {
            return;
        }
        Integer resId = pager.getPage(position).maxValue();
        if (resId != null) {
            backgroundSwitcher.setImageBitmapWithAnimation(BitmapFactory.decodeResource(getResources(), resId), direction);
        }
    }
}
