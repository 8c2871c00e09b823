/*
 * Builds a drop-down list of amounts anchored to an arrow icon and pushes the chosen amount into
 * the AmountPresenter reached through the RequestHolder's request field. The constructor inflates
 * the layout and finds the amount text view and the arrow view. showSpinner reads the amount list
 * from the presenter's listener, configures a ListPopupWindow, and wires click handlers only when
 * there is more than one choice. It then records the current holder on the presenter and re-runs
 * its amount handling. reset clears the typed buffer before calling showSpinner, so the re-run
 * formatting sees empty text.
 */
package ixrarex.payment;

import android.content.Context;
import android.support.v7.widget.ListPopupWindow;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import ru.fenvavo.softpos.alfaru.R;

public class AmountSpinnerView {

    public final Context context;
    public final RequestHolder presenter;
    public final TextView amountView;
    public final ImageView arrowView;

    public void showSpinner() {

        // The same list feeds the adapter labels and the item click listener, so a clicked popup
        // position indexes straight into it.
        List<AmountHolder> amounts = ((AmountPresenter) presenter.request).listener.getAmounts();
        List amountsList = (List) AmountFormatters.labelMapper.get().map(amounts);
        ArrayAdapter adapter = new ArrayAdapter<>(context, R.layout.spinner_list_layout, amountsList);

        ImageView anchorView = arrowView;
        ListPopupWindow popup = new ListPopupWindow(context, null, android.support.v7.appcompat.R.attr.listPopupWindowStyle, 0);
        // getDimension returns a float, and the int cast truncates it to whole pixels.
        popup.setWidth((int) context.getResources().getDimension(R.dimen.enter_amount_fragment_spinner_popup_width));

        int height = (int) context.getResources().getDimension(R.dimen.enter_amount_fragment_spinner_popup_height);

        // Negative heights are allowed only as -2 (WRAP_CONTENT) or -1 (MATCH_PARENT); a resource
        // that resolves to -3, for example, throws here before the popup is touched.
        if (height < 0 && -2 != height && -1 != height) {
            throw new IllegalArgumentException("Invalid height. Must be a positive value, MATCH_PARENT, or WRAP_CONTENT.");
        }

        popup.setHeight(height);
        // Modal, so the popup takes input focus while it is shown.
        popup.setModal(true);
        // Gravity.END aligns the popup to the end edge of the anchor.
        popup.setDropDownGravity(Gravity.END);

        popup.setAdapter(adapter);
        popup.setAnchorView(anchorView);
        popup.setOnItemClickListener(new PickerItemClickListener(this, popup, amounts));
        PickerDismissListener dismissListener = new PickerDismissListener(this);
        popup.setOnDismissListener(dismissListener);

        AmountHolder holder;

        // With several amounts, the arrow becomes visible and tapping either the arrow or the
        // amount text opens the popup, and the listener supplies the current selection. With one
        // amount, no click handler is set and the arrow's visibility is left as it is.
        if (amounts.size() > 1) {
            PickerClickListener clickListener = new PickerClickListener(this, popup);
            arrowView.setVisibility(View.VISIBLE);
            arrowView.setOnClickListener(clickListener);
            amountView.setOnClickListener(clickListener);
            holder = ((AmountPresenter) presenter.request).listener.getSelectedAmount();
        } else {
            // An empty amount list reaches get(0) here and throws IndexOutOfBoundsException.
            holder = amounts.get(0);
        }
        AmountPresenter amountPresenter = (AmountPresenter) presenter.request;
        // The chosen holder is stored first so that onAmountChanged formats the buffer text for
        // this amount.
        amountPresenter.amountView = holder;
        amountPresenter.onAmountChanged(amountPresenter.buffer.getCurrentText());
        // The listener is told about the selection only after the presenter has updated its text.
        amountPresenter.listener.onAmountSelected(holder);
    }

    /**
     * Shows the formatted amount, in the empty colour while nothing is typed (caret -1).
     */
    public void onAmountFormatted(String text, int caret, AmountHolder currency) {
        amountView.setText(text);
        amountView.setTextColor(((AmountPresenter) presenter.request).callback.colorFor(caret != -1));
    }

    /**
     * Clears the typed amount and picks the selected currency again.
     */
    public void reset() {
        ((AmountPresenter) presenter.request).buffer.clear();
        // The buffer must be cleared before showSpinner, whose onAmountChanged call reads the
        // current buffer text.
        showSpinner();
    }

    public AmountSpinnerView(Context context, ViewGroup viewGroup, RequestHolder holder) {
        this.context = context;
        presenter = holder;
        LayoutInflater layoutInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // inflate(resource, root) attaches the inflated views to the non-null root and returns
        // that root, so the lookups below search the whole group.
        viewGroup = (ViewGroup) layoutInflater.inflate(R.layout.spinner_and_view_amount_layout, viewGroup);
        amountView = viewGroup.findViewById(R.id.amount_and_currency_view);
        arrowView = viewGroup.findViewById(R.id.spinner_arrow);
    }
}
