/*
 * Hosts a screen whose layout is chosen by layoutHelper and whose views are filled in by binder
 * after inflation. On resume it restarts the dotted progress animation if one exists, then resumes
 * the helper. Both fields must be set before these lifecycle calls.
 */
package ixrarex.payment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ScreenFragment extends AnimationFragment {

    public ScreenLayout layoutHelper;
    public BonusRenderer binder;

    @Override
    public void onResume() {
        super.onResume();
        DottedProgressView overlay = animationView;
        if (overlay != null) {
            overlay.running = true;
        }
        layoutHelper.resume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false lets the container supply layout parameters without attaching the view,
        // since the fragment framework attaches it.
        return inflater.inflate(layoutHelper.getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        binder.render(this, layoutHelper);
    }
}
