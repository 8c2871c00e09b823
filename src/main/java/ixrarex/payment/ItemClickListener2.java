package ixrarex.payment;

import android.view.View;
import android.widget.AdapterView;

import java.util.Objects;

public final class ItemClickListener2 implements AdapterView.OnItemClickListener {

  public final ListPresenter presenter;
  public final ItemListData listData;

  @Override
  public final void onItemClick(
      final AdapterView<?> adapterView, final View view, final int i, final long l) {
    final ListPresenter presenter = this.presenter;
    final ListData listData = this.listData;
    // A null presenter fails here, before any item lookup.
    Objects.requireNonNull(presenter);
    // Position i indexes the source's item list directly, so the adapter must show items in that
    // list's order. The source must be an ItemSource.
    final ListEntry item = (ListEntry) ((ItemSource) listData.source).items.get(i);
    final Listener4 listener = presenter.listener;
    final PaymentRequest3.Builder builder = new PaymentRequest3.Builder();
    builder.item = item;
    listener.onRequest(builder.build());
  }

  public ItemClickListener2(final ListPresenter presenter, final ItemListData listData) {
    this.presenter = presenter;
    this.listData = listData;
  }
}
