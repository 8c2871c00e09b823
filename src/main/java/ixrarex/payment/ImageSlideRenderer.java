package ixrarex.payment;

import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.TransitionDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import ru.fenvavo.softpos.alfaru.R;

public class ImageSlideRenderer extends CardScreenStep {

    @Override
    public void bindInformationPanel(AnimationFragment view, TransactionInfo4 viewState) {
        DialogUtils.bindInformationPanel(view, viewState);
    }

    @Override
    public void showReader(AnimationFragment fragment, TransactionInfo4 viewState) {
        // Both reader steps render the same single image.
        addImageView(fragment, viewState);
    }

    @Override
    public void showReaderWithCard(AnimationFragment fragment, TransactionInfo4 viewState) {
        addImageView(fragment, viewState);
    }

    public final void addImageView(AnimationFragment fragment, TransactionInfo4 viewState) {
        LinearLayout linearLayout = fragment.getView().findViewById(R.id.data_panel);

        ImageView imageView = new ImageView(fragment.requireActivity());

        imageView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // Only the first image id is used. The payload must be a ReaderImageMapper with at least one
        // id, and the drawable must be a LayerDrawable.
        LayerDrawable drawable = (LayerDrawable) fragment.getView().getResources().getDrawable(viewState.value.imageIds.get(0));
        imageView.setImageDrawable(drawable);

        linearLayout.addView(imageView);
    }

    @Override
    public void startCheckmarkTransition(AnimationFragment fragment) {
        // Looks up the panel through the activity, not through the fragment's view as addImageView
        // does.
        LinearLayout linearLayout = fragment.requireActivity().findViewById(R.id.data_panel);

        // Assumes the image added by addImageView is the panel's first child.
        ImageView imageView = (ImageView) linearLayout.getChildAt(0);

        // The checkmark layer must be a TransitionDrawable; it fades in over 35000 ms, which is 35
        // seconds.
        LayerDrawable layerDrawable = (LayerDrawable) imageView.getDrawable();

        ((TransitionDrawable) layerDrawable.findDrawableByLayerId(R.id.checkmark)).startTransition(35000);
    }
}
