/*
 * Builds the views of the card-reader screen for an AnimationFragment: a full-width image of
 * payment systems, a weighted FrameLayout of fixed height, and the card picture added into a given
 * group. Every view is created from the fragment's context, so the fragment must be attached when
 * these are called, since requireContext throws otherwise. The card picture comes from the first
 * image id of the item's value, so createCardLayout and addCardImage are meant to be used
 * together, with the frame passed in as the group.
 */
package ixrarex.payment;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import ru.fenvavo.softpos.alfaru.R;

public class CardReaderRenderer<TInstruction extends RequestTask2<ReaderImageMapper>> {
    public AnimationFragment context;
    public TInstruction item;

    public CardReaderRenderer(AnimationFragment visualizer, TInstruction item) {
        this.context = visualizer;
        this.item = item;
    }

    /**
     * The view fills the parent's width and wraps its height around the drawable.
     */
    public ImageView createPaymentSystemsImage() {
        LinearLayout.LayoutParams psImageLP = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );

        ImageView imageView = new ImageView(context.requireContext());
        imageView.setLayoutParams(psImageLP);

        Drawable image = context.getResources().getDrawable(R.drawable.payment_systems_all);
        imageView.setImageDrawable(image);

        return imageView;
    }

    /**
     * Height is read from the softpos_cardreader_height dimension and truncated to whole pixels.
     * Weight 1 lets a LinearLayout parent hand this frame its leftover space.
     */
    public FrameLayout createCardLayout() {
        float weight = 1;
        int height = (int) context.getResources().getDimension(R.dimen.softpos_cardreader_height);

        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, height
        );

        linearLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        linearLayoutParams.weight = weight;

        FrameLayout frameLayout = new FrameLayout(context.requireContext());
        frameLayout.setLayoutParams(linearLayoutParams);

        return frameLayout;
    }

    /**
     * Only the first entry of imageIds is used, so an empty list throws IndexOutOfBoundsException,
     * and the drawable must be a LayerDrawable or the cast fails. The height matches
     * createCardLayout's, so the image fills that frame.
     */
    public void addCardImage(ViewGroup layout) {
        LayerDrawable cardImages = (LayerDrawable) context.getResources().getDrawable(item.value.imageIds.get(0));
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                (int) context.getResources().getDimension(R.dimen.softpos_cardreader_height)
        );

        ImageView imageView = new ImageView(context.requireContext());
        imageView.setLayoutParams(layoutParams);

        imageView.setImageDrawable(cardImages);
        layout.addView(imageView);
    }
}
