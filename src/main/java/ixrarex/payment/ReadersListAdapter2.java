package ixrarex.payment;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import ru.fenvavo.softpos.alfaru.R;

/**
 * List of choices on a reader instruction screen: one item_list_reader row per item, showing the
 * item's text.
 *
 * @param <T> the type of the listed items
 */
public class ReadersListAdapter2<T> extends ListItemAdapter<T> {

    public ReadersListAdapter2(Context context, List<T> items) {
        super(context, items);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_list_reader;
    }

    @Override
    public void bindView(View view, T item) {
        ((TextView) view.findViewById(R.id.name)).setText(String.valueOf(item));
    }
}
