package ixrarex.payment;

import android.view.View;
import android.widget.LinearLayout;

import ru.fenvavo.softpos.alfaru.R;

/**
 * Fragment that shows a progress animation in its animation panel.
 */
public abstract class AnimationFragment extends BaseFragment {
    public DottedProgressView animationView;

    /**
     * Stops only the overlay made by the most recent showAnimationPanel call. Before that call
     * animationView is null, which is why it is checked.
     */
    @Override
    public void onStop() {
        super.onStop();
        DottedProgressView view = animationView;
        if (view != null) {
            view.running = false;
        }
    }

    /**
     * Each call adds another overlay to the panel and replaces animationView, so onStop stops only
     * the latest one. The view must contain animation_panel.
     */
    public void showAnimationPanel() {
        LinearLayout animationPanel = getView().findViewById(R.id.animation_panel);
        animationPanel.setVisibility(View.VISIBLE);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        DottedProgressView view = new DottedProgressView(requireContext());
        animationView = view;
        view.state = new ProgressAnimationConfig(
                requireContext().getResources().getColor(R.color.colorPrimary),
                new ProgressAnimationRenderer()
        );
        view.setFocusable(true);
        view.running = true;
        animationView.setLayoutParams(params);
        animationPanel.addView(animationView);
    }

    /** Shows the information panel's texts. The view must contain information_panel. */
    public void showInformationsTextView() {
        getView().findViewById(R.id.information_panel).setVisibility(View.VISIBLE);
    }
}
