/*
 * Opens a chosen item through the goods presenter, or shows a short toast while goods are still
 * loading.
 */
package ixrarex.payment;

import android.widget.Toast;

import ru.fenvavo.softpos.alfaru.R;

public final class LoadGoodsRunnable implements Runnable {

    public final GoodsPresenter presenter;

    public final GoodsListener listener;

    public final DeviceState item;

    public final ActivityContext context;

    @Override
    public final void run() {
        GoodsPresenter presenter = this.presenter;
        DeviceState item = this.item;
        ActivityContext context = this.context;
        // Пока товары загружаются, выбор элемента недоступен
        if (presenter.loading && !presenter.loaded) {
            // Reached only when loading is set and loaded is not; for example, loading true with
            // loaded true opens the item instead.
            Toast.makeText(context, context.getResources().getString(R.string.loading_goods), Toast.LENGTH_SHORT).show();
        } else {
            presenter.openItem(item, context);
        }
    }

    public LoadGoodsRunnable(GoodsPresenter presenter, GoodsListener listener, DeviceState item, ActivityContext context) {
        this.presenter = presenter;
        this.listener = listener;
        this.item = item;
        this.context = context;
    }
}
