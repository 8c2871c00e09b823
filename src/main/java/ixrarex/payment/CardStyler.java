/*
 * Draws a border on a MaterialCardView by putting a rounded GradientDrawable in its foreground,
 * and widens its content padding by the stroke width so that content stays inside the border. Set
 * strokeColor and strokeWidth before calling either method.
 */
package ixrarex.payment;

import android.graphics.drawable.GradientDrawable;
import android.support.design.card.MaterialCardView;
import android.support.v7.widget.CardView;

public class CardStyler {
    public int strokeColor;
    public int strokeWidth;
    public final MaterialCardView card;

    public CardStyler(MaterialCardView card) {
        this.card = card;
    }

    public void applyForeground() {
        GradientDrawable cardForegroundDrawable = new GradientDrawable();
        // The corner radius is copied from the card at call time, so call this again after the
        // radius changes.
        cardForegroundDrawable.setCornerRadius(card.getRadius());

        // -1 means no stroke color is set
        if (strokeColor != -1) {
            cardForegroundDrawable.setStroke(strokeWidth, strokeColor);
        }

        card.setForeground(cardForegroundDrawable);
    }

    public final void applyContentPadding() {
        // Each call adds strokeWidth on top of the current padding: calling twice with width 2 and
        // padding 8 gives 12, not 10.
        int contentPaddingLeft = strokeWidth + card.getContentPaddingLeft();
        int contentPaddingTop = strokeWidth + card.getContentPaddingTop();
        int contentPaddingRight = strokeWidth + card.getContentPaddingRight();
        int contentPaddingBottom = strokeWidth + card.getContentPaddingBottom();
        card.setContentPadding(contentPaddingLeft, contentPaddingTop, contentPaddingRight, contentPaddingBottom);
    }


}
