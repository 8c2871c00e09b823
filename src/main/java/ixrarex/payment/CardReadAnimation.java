package ixrarex.payment;

import android.graphics.drawable.LayerDrawable;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import ru.fenvavo.softpos.alfaru.R;

/**
 * The softpos card prompt: the phone itself is the reader, so once a card is presented the card
 * image taps up and down against the phone image beside it instead of sliding into a reader.
 */
public class CardReadAnimation extends ImageSlideRenderer {

    @Override
    public void showReaderWithCard(AnimationFragment animationFragment, TransactionInfo4 transactionInfo4) {
        LinearLayout panel = animationFragment.getView().findViewById(R.id.data_panel);

        // Entry 0 is the phone, entry 1 the card.
        ReaderImageMapper readerData = transactionInfo4.value;
        LayerDrawable phoneDrawable = (LayerDrawable) animationFragment.getView().getResources().getDrawable(
                readerData.imageIds.get(0));
        LayerDrawable cardDrawable = (LayerDrawable) animationFragment.getView().getResources().getDrawable(
                readerData.imageIds.get(1));

        // The card view is child 0, the one whose checkmark startCheckmarkTransition fades in.
        ImageView cardImageView = new ImageView(animationFragment.requireActivity());
        cardImageView.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        cardImageView.setImageDrawable(cardDrawable);
        panel.addView(cardImageView);

        // Taps between 10% and 0% of the view's own height, 0.75 s each way, until removed.
        TranslateAnimation anim = new TranslateAnimation(
                Animation.ABSOLUTE, 0,
                Animation.ABSOLUTE, 0,
                Animation.RELATIVE_TO_SELF, 0.1f,
                Animation.RELATIVE_TO_SELF, 0f);
        anim.setDuration(750);
        anim.setRepeatCount(Animation.INFINITE);
        anim.setRepeatMode(Animation.REVERSE);
        anim.setInterpolator(new AccelerateDecelerateInterpolator());
        cardImageView.startAnimation(anim);

        ImageView phoneImageView = new ImageView(animationFragment.requireActivity());
        phoneImageView.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        phoneImageView.setImageDrawable(phoneDrawable);
        panel.addView(phoneImageView);
    }
}
