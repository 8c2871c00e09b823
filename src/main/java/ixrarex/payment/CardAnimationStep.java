/*
 * Fills the data_panel layout with reader images taken from the transaction's ReaderImageMapper
 * ids, and animates them. showReader adds one reader image. showReaderWithCard adds a card image
 * that slides without end, then the reader image. startCheckmarkTransition starts the checkmark
 * layer's transition in the panel's first image. Every drawable is cast to LayerDrawable, so each
 * id used must resolve to one.
 */
package ixrarex.payment;

import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.TransitionDrawable;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import ru.fenvavo.softpos.alfaru.R;


public class CardAnimationStep extends CardScreenStep {

    @Override
    public void startCheckmarkTransition(AnimationFragment animationFragment) {
        LinearLayout panel = animationFragment.getHostActivity().findViewById(R.id.data_panel);
        // Reads the panel's first child, so an image must already have been added whose layer
        // drawable has a checkmark layer holding a TransitionDrawable; otherwise a cast or null
        // access throws. After showReaderWithCard that first child is the card image, because the
        // card is added before the reader.
        ImageView image = (ImageView)panel.getChildAt(0);
        LayerDrawable    drawable = (LayerDrawable) image.getDrawable();
        TransitionDrawable checkdrawable = (TransitionDrawable)drawable.findDrawableByLayerId(R.id.checkmark);

        // startTransition takes milliseconds, so the checkmark transition runs for 35 seconds.
        checkdrawable.startTransition(35000);
    }

    @Override
    public void showReader(AnimationFragment animationFragment, TransactionInfo4 transaction) {
        LinearLayout panel = animationFragment.getView().findViewById(R.id.data_panel);

        ReaderImageMapper readerData = transaction.value;

        // The first id is the reader drawable, so imageIds must hold at least one entry or get
        // throws.
        LayerDrawable img = (LayerDrawable) animationFragment.getView().getResources().getDrawable(
                readerData.imageIds.get(0));
        ImageView imageView = new ImageView(animationFragment.getHostActivity());
        // The width wraps the image while the height fills the panel.
        imageView.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT));

        imageView.setImageDrawable(img);
        panel.addView(imageView);
    }

    @Override
    public void showReaderWithCard(AnimationFragment animationFragment, TransactionInfo4 transactionInfo4) {
        LinearLayout panel = animationFragment.getView().findViewById(R.id.data_panel);

        ReaderImageMapper readerData = transactionInfo4.value;

        LayerDrawable readerDrawable = (LayerDrawable) animationFragment.getView().getResources().getDrawable(
                readerData.imageIds.get(0));
        // The second id is the card drawable, so this method needs at least two ids.
        LayerDrawable readerCardDrawable = (LayerDrawable) animationFragment.getView().getResources().getDrawable(
                readerData.imageIds.get(1));
        ImageView cardImageView = new ImageView(animationFragment.getHostActivity());
        cardImageView.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        cardImageView.setImageDrawable(readerCardDrawable);
        panel.addView(cardImageView);

        // Slides the card horizontally between 20% and 10% of its own width, with no vertical
        // move; for example, a 100 px wide image moves between x offsets 20 px and 10 px.
        TranslateAnimation anim = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.2f,
                Animation.RELATIVE_TO_SELF, 0.1f ,
                Animation.ABSOLUTE, 0 ,
                Animation.ABSOLUTE, 0  );
        anim.setDuration(1500);
        // With INFINITE repeat and REVERSE mode the card swings back and forth, each leg taking
        // 1500 ms, for as long as the view keeps the animation.
        anim.setRepeatCount(Animation.INFINITE);
        anim.setRepeatMode(Animation.REVERSE);
        anim.setInterpolator(new SmoothInterpolator());

        cardImageView.startAnimation(anim);

        ImageView readerImageView = new ImageView(animationFragment.getHostActivity());
        readerImageView.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        readerImageView.setImageDrawable(readerDrawable);
        panel.addView(readerImageView);
    }

    @Override
    public void bindInformationPanel(AnimationFragment animationFragment, TransactionInfo4 transaction) {
        DialogUtils.bindInformationPanel(animationFragment, transaction);
    }
}
