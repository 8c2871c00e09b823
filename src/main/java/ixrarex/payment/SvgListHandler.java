/*
 * One-argument converter that receives a SparseArray of SVGs and stores it on the presenter only
 * when it holds exactly ARTBOARD_COUNT entries. Either way it posts a RunnableTask to the handler.
 * The task gets this object, so it can reach both suppliers; its first argument is 0 for a
 * complete set and 1 otherwise.
 */
package ixrarex.payment;

import android.os.Handler;
import android.util.SparseArray;

public final class SvgListHandler extends ArityLambda implements Converter2 {

    public final ContextSparseHolder presenter;

    public final Handler handler;

    public final Supplier onEmpty;

    public final Supplier onLoaded;

    public SvgListHandler(ContextSparseHolder presenter, Handler handler, Supplier onEmpty, Supplier onLoaded) {
        super(1);
        this.presenter = presenter;
        this.handler = handler;
        this.onEmpty = onEmpty;
        this.onLoaded = onLoaded;
    }

    @Override
    public Object convert(Object svgList) {
        SparseArray sparseArray = (SparseArray) svgList;
        ParamChecks.checkNotNullParameter(sparseArray, "svgList");
        Handler handler;
        RunnableTask task;
        // Only a complete set of artboards is stored
        if (sparseArray.size() == ArtboardResources.ARTBOARD_COUNT) {
            presenter.entries = sparseArray;
            handler = this.handler;
            task = new RunnableTask(0, this);
        } else {
            handler = this.handler;
            task = new RunnableTask(1, this);
        }
        handler.post(task);
        return VoidResult.INSTANCE;
    }

}
