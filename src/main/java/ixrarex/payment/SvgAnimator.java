package ixrarex.payment;

import android.os.Handler;

import com.mastercard.sonic.widget.SonicView;

public final class SvgAnimator implements Runnable {
    public final ContextSparseHolder svgSource;
    public final SonicView svgView;
    public final IntBox index;
    public final Handler handler;
    public final Supplier onComplete;
    public final Supplier onError;

    public SvgAnimator(ContextSparseHolder source, SonicView view, IntBox index, Handler handler, Supplier onComplete, Supplier onError) {
        this.svgSource = source;
        this.svgView = view;
        this.index = index;
        this.handler = handler;
        this.onComplete = onComplete;
        this.onError = onError;
    }

    /**
     * Shows one frame per call and reposts itself every 33 ms until ARTBOARD_COUNT frames are
     * shown; onComplete then runs 713 ms later.
     */
    @Override
    public void run() {
        try {
            SonicView view = this.svgView;
            Object asset = this.svgSource.entries.get(this.index.value);
            ParamChecks.checkNotNullExpressionValue(asset, "svgs[index]");
            view.setSvg$sonic_sdk_release((SvgElement)asset);
            IntBox index = this.index;
            index.value += 1;
            int ARTBOARD_COUNT = ArtboardResources.ARTBOARD_COUNT;
            // Only the call that reaches exactly the count schedules onComplete, so it fires once.
            if (index.value < ARTBOARD_COUNT) {
                this.handler.postDelayed(this, 33L);
            } else if (index.value == ARTBOARD_COUNT) {
                this.handler.postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        SvgAnimator.this.onComplete.get();
                    }
                }, 713L);
            }
        } catch (IllegalArgumentException ignored) {
            // Any IllegalArgumentException cancels pending frames and reports onError instead of
            // completing.
            this.handler.removeCallbacks(this);
            this.onError.get();
        }
    }
}
