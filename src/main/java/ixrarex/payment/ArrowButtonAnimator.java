/*
 * On each completion callback, queues cross-fades of three transition layers taken from one
 * layered button drawable, in arrow, spire, close order, and starts them through a new list
 * runner.
 */
package ixrarex.payment;

import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.TransitionDrawable;

import java.util.ArrayList;

import ru.fenvavo.softpos.alfaru.R;

/**
 * Аниматор для кнопок.
 *
 */
public class ArrowButtonAnimator implements CompletionCallback {

    public TransitionDrawable arrowButton;

    public TransitionDrawable spireButton;

    public TransitionDrawable closeButton;

    /**
     * Each layer is cast to TransitionDrawable, so a layer of another drawable type throws
     * ClassCastException here, while an id with no layer leaves the field null.
     */
    public ArrowButtonAnimator(LayerDrawable buttonDrawable) {
        arrowButton = (TransitionDrawable) buttonDrawable.findDrawableByLayerId(R.id.arrow_btn);
        spireButton = (TransitionDrawable) buttonDrawable.findDrawableByLayerId(R.id.one_btn_spire);
        closeButton = (TransitionDrawable) buttonDrawable.findDrawableByLayerId(R.id.button_close);
    }

    @Override
    public void onComplete() {
        // One loop cross-fades the three buttons, one after another.
        ArrayList<ItemEntry> animationList = new ArrayList<>();

        // A new list is built on every call, so each completion builds and starts its own sequence
        // instead of reusing an earlier one.
        animationList.add(new ItemEntry(arrowButton, 1));
        animationList.add(new ItemEntry(spireButton, 1));
        animationList.add(new ItemEntry(closeButton, 1));

        new ItemList2(animationList).start();
    }
}
