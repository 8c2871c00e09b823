/*
 * Completion handler for the Visa sensory branding animation. It hides the branding view, shows a
 * check mark image in its place, then runs the callback.
 */
package ixrarex.payment;

import android.view.View;

import com.visa.SensoryBrandingCompletionHandler;

import ru.fenvavo.softpos.alfaru.R;

public final class SensoryBrandingListener implements SensoryBrandingCompletionHandler {
    public final SensoryBrandingHolder binding;

    public final Action2 callback;

    @Override
    public final void onComplete(Error error) {
        SensoryBrandingHolder binding = this.binding;
        Action2 callback = this.callback;
        // The error argument is not inspected, so the check mark and callback follow whether or
        // not an error was reported.
        binding.brandingView.setVisibility(View.GONE);
        binding.checkMark.setVisibility(View.VISIBLE);
        binding.checkMark.setImageResource(R.drawable.check_mark);
        callback.perform();
    }

    public SensoryBrandingListener(SensoryBrandingHolder binding, Action2 callback) {
        this.binding = binding;
        this.callback = callback;
    }
}
