package ixrarex.payment;

import android.os.Handler;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.visa.SensoryBrandingView;

import ru.fenvavo.softpos.alfaru.R;

public class SensoryBrandingHolder implements PaymentAnimation {
    public boolean initialized;
    public final SensoryBrandingView brandingView;
    public final int backdropColor;
    public final FrameLayout background;
    public final ImageView checkMark;


    @Override
    public void start(Action2 callback) {
        // Nothing here sets initialized; the caller must set it before start is used.
        if (!initialized) {
            throw new IllegalStateException("The SensoryBrandingView must be initialized before using");
        } else {
            // The Handler binds to the calling thread's Looper, so start must run on a Looper
            // thread. The animation itself runs on a new thread.
            Handler handler = new Handler();
            new Thread( new BrandingRunnable(this, handler, callback)).start();

            return;
        }
    }

    public SensoryBrandingHolder(ViewGroup container) {
        brandingView = container.findViewById(R.id.sensory_branding_view);
        checkMark = container.findViewById(R.id.check_mark_container);
        background = container.findViewById(R.id.visa_animation_container);
        // The color is resolved once, from the container's resources.
        backdropColor = container.getContext().getResources().getColor(android.R.color.white);
    }
}
