/*
 * Fragment that inflates the layout id given by layoutProvider and has navigator render into it
 * once the view exists. Both fields must be set before onCreateView runs.
 */
package ixrarex.payment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class SimpleFragment extends AnimationFragment {
    public BonusRenderer navigator;
    public LayoutProvider layoutProvider;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (this.animationView != null) {
            this.animationView.running = true;
        }
        // Released on every view destruction, after the superclass has torn down the view.
        this.layoutProvider.release();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(this.layoutProvider.getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        this.navigator.render(this, this.layoutProvider);
    }
}
