/*
 * Turns a click on a reader list row into an Event2 carrying the chosen CardReaderTypeToUse, and
 * sends that event to the presenter's owner listener.
 */
package ixrarex.payment;

import android.view.View;
import android.widget.AdapterView;

import java.util.Objects;

public final class ItemClickListener2 implements AdapterView.OnItemClickListener {

  public final ReaderListBonusRenderer presenter;
  public final TimedRequestHandler listData;

  @Override
  public final void onItemClick(
      final AdapterView<?> adapterView, final View view, final int i, final long l) {
    final ReaderListBonusRenderer presenter = this.presenter;
    final TimedRequestHandler listData = this.listData;
    // Fails fast on a missing presenter before the list is read.
    Objects.requireNonNull(presenter);
    // Position i indexes the source's item list directly, so the adapter must show items in that
    // list's order.
    final CardReaderTypeToUse item = listData.value.items.get(i);
    final Listener4 listener = presenter.owner;
    final Event2.Builder builder = new Event2.Builder();
    builder.selectedItem = item;
    // A fresh event is built for every click with only selectedItem set; other builder fields keep
    // their defaults.
    listener.onEvent(builder.build());
  }

  public ItemClickListener2(final ReaderListBonusRenderer presenter, final TimedRequestHandler listData) {
    this.presenter = presenter;
    this.listData = listData;
  }
}
