/*
 * Adds goods through the presenter unless a goods load is still running, in which case it shows a
 * short toast with the loading text instead.
 */
package ixrarex.payment;

import android.widget.Toast;

import java.util.Objects;

import ru.fenvavo.softpos.alfaru.R;

public final class AddGoodsRunnable implements Runnable {

    public final GoodsPresenter presenter;
    public final GoodsNavigator navigator;
    public final DeviceState goods;
    public final ActivityContext context;

    @Override
    public final void run(){
        GoodsPresenter presenter = this.presenter;
        GoodsNavigator navigator = this.navigator;
        DeviceState goods = this.goods;
        ScreenContext context = this.context;
        // Fails fast with NullPointerException if either collaborator is missing, before any goods
        // are added.
        Objects.requireNonNull(presenter);
        Objects.requireNonNull(navigator);
        // Only the state loading true with loaded false blocks the add. Once loaded is set, or
        // loading is false, the goods go through even if a load was started.
        if (!(
                presenter.loading && !presenter.loaded
        ))
            presenter.addGoods(goods, context);
        else Toast.makeText(context, context.getResources().getString(R.string.loading_goods), Toast.LENGTH_SHORT).show();
    }

    public AddGoodsRunnable(GoodsPresenter presenter, GoodsNavigator navigator, DeviceState goods, ActivityContext context) {
        this.presenter = presenter;
        this.navigator = navigator;
        this.goods = goods;
        this.context = context;
    }
}
