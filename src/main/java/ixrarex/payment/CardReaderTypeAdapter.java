/*
 * List adapter that fills each card-reader row with the reader's info text and a picture chosen by
 * the position of its model in the ReaderModel2 enum.
 */
package ixrarex.payment;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import ru.fenvavo.softpos.alfaru.R;

public class CardReaderTypeAdapter extends ListItemAdapter {
    public CardReaderTypeAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    public int getLayoutId() {
        return R.layout.card_reader_types_selection_list_item;
    }

    public void bindView(View view, Object obj) {
        Integer num;
        // A list item that is not a CardReaderTypeToUse fails here with ClassCastException.
        CardReaderTypeToUse readerTypeToUse = (CardReaderTypeToUse) obj;
        ((TextView) view.findViewById(R.id.card_reader_name_tv)).setText(readerTypeToUse.info);
        ImageView imageView = view.findViewById(R.id.card_reader_image);
        ReaderModel2 readerType = readerTypeToUse.type;
        // Fallback picture for any ordinal not matched below.
        Integer valueOf = Integer.valueOf(R.drawable.no_image_low);
        // The mapping depends on enum order, so reordering ReaderModel2 changes it. Ordinal 4
        // gives the 350 shape, ordinal 10 the spire shape, and 7, 12, 14, 16, 18, 20, 21 and 22
        // the 750 shape. Any other ordinal, such as 3, gets the fallback.
        int ordinal = readerType.ordinal();
        if (ordinal != 4) {
            if (ordinal == 7 || ordinal == 12 || ordinal == 14 || ordinal == 16 || ordinal == 18) {
                num = Integer.valueOf(R.drawable.shape_reader_roam_750);
            } else if (ordinal == 10) {
                num = Integer.valueOf(R.drawable.shape_reader_spire);
            } else if (!(ordinal == 20 || ordinal == 21 || ordinal == 22)) {
                num = valueOf;
            } else {
                num = Integer.valueOf(R.drawable.shape_reader_roam_750);
            }
        } else {
            num = Integer.valueOf(R.drawable.shape_reader_roam_350);
        }
        imageView.setImageResource(num.intValue());
    }
}
