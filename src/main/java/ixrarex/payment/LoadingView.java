/*
 * Draws an animated loading indicator as a list of renderers repainted from a main-thread timer.
 * The constructor builds an oval, a partial arc and four LoadingArcs bound to that arc and to the
 * view, then queues a PeriodicInvalidator; attaching requeues it and detaching removes it. Each
 * onDraw paints every renderer's overlay, advances all renderers by the elapsed fraction of the
 * duration, draws their frames and drops those whose drawFrame returns false, then moves pending
 * renderers into the list. The view must be a LoadingIndicator, since the constructor casts itself
 * to one.
 */
package ixrarex.payment;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import ru.fenvavo.basempos.gui.animation.loading.LoadingIndicator;
import ru.fenvavo.softpos.alfaru.R;

public abstract class LoadingView extends View {

    public List<CanvasRenderer> indicators;
    public Handler handler;
    public Runnable invalidateTask;
    public long lastTime;
    public List<CanvasRenderer> pendingIndicators;
    public long duration;
    public long step;

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);

        handler = new Handler(Looper.getMainLooper());
        invalidateTask = new PeriodicInvalidator(this);

        // The view is always a LoadingIndicator; its colour and shapes are set up here
        LoadingIndicator indicator = (LoadingIndicator) this;
        indicators = new ArrayList<>();
        pendingIndicators = new ArrayList<>();
        // A negative lastTime means no frame has been timed yet, so the first onDraw only records
        // the clock.
        lastTime = -1;
        // Milliseconds that make one unit of progress: 50 ms between frames with 1000 gives
        // setProgress(0.05).
        duration = 1000;
        step = 10;

        int color = indicator.getContext().getColor(R.color.colorPrimary);
        int mainShapeStrokeWeight = 6;
        double mainShapeArcRatio = 0.35;
        double mainShapeX = 0.5;
        double mainShapeY = 0.5;
        OvalShape2 oval = new OvalShape2(color, mainShapeStrokeWeight, mainShapeArcRatio, mainShapeX, mainShapeY);
        indicators.add(oval);
        int subShapeStrokeWeight = 5;
        double subShapeArcRatio = 0.31;
        double startAngle = Math.PI / 4;
        double endAngle = -Math.PI;
        ArcShape arc = new ArcShape(
                color,
                subShapeStrokeWeight,
                subShapeArcRatio,
                mainShapeX,
                mainShapeY,
                startAngle,
                endAngle);
        indicators.add(arc);
        int loadingArcStrokeWeight = 1;
        double loadingArcSubShapeArcRatio = 0.2;
        LoadingArc quarterArc = new LoadingArc(
                color,
                loadingArcStrokeWeight,
                0.016,
                0.45,
                0.74,
                0.024,
                loadingArcSubShapeArcRatio,
                arc,
                indicator);
        LoadingArc halfArc = new LoadingArc(
                color,
                loadingArcStrokeWeight,
                0.028,
                0.33,
                0.55,
                0.042,
                loadingArcSubShapeArcRatio,
                arc,
                indicator);
        LoadingArc threeQuarterArc = new LoadingArc(
                color,
                loadingArcStrokeWeight,
                0.032,
                0.47,
                0.3,
                0.048,
                loadingArcSubShapeArcRatio,
                arc,
                indicator);
        LoadingArc fullArc = new LoadingArc(
                color,
                loadingArcStrokeWeight,
                0.024,
                0.64,
                0.6,
                0.036,
                loadingArcSubShapeArcRatio,
                arc,
                indicator);
        indicators.add(quarterArc);
        indicators.add(halfArc);
        indicators.add(threeQuarterArc);
        indicators.add(fullArc);

        lastTime = -1;
        // Removing before posting keeps at most one invalidate task queued on the handler.
        handler.removeCallbacks(invalidateTask);
        handler.post(invalidateTask);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The constructor already posted the task, so it is removed first to avoid running two at
        // once.
        handler.removeCallbacks(invalidateTask);
        handler.post(invalidateTask);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the repaint loop so the handler no longer touches a detached view.
        handler.removeCallbacks(invalidateTask);
        super.onDetachedFromWindow();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        for (CanvasRenderer item : indicators) {
            item.drawOverlay(canvas);
        }

        if (lastTime > 0) {
            long tms = new Date().getTime() - lastTime;
            double dt = (double)tms / duration;
            // Adding the elapsed time sets lastTime to now, so the next frame measures only its
            // own interval.
            lastTime += tms;
            for (CanvasRenderer item : indicators) {
                item.setProgress(dt);
            }
        } else {
            lastTime = new Date().getTime();
        }

        // The index only advances when a renderer is kept, because removal shifts the next one
        // into slot i.
        for (int i = 0; i < indicators.size();) {
            CanvasRenderer indicator = indicators.get(i);
            //Drawing indicator and removing it from array if finished
            if (indicator.drawFrame(canvas)) {
                i++;
            } else {
                indicators.remove(i);
            }
        }

        // Pending renderers join only after the draw pass, in queue order, so they are first drawn
        // on the next frame and never while the list is being walked.
        while (!pendingIndicators.isEmpty()) {
            indicators.add(pendingIndicators.get(0));
            pendingIndicators.remove(0);
        }
    }

}
