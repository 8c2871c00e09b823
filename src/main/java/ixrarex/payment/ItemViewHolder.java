/*
 * Holder with public fields for one list item's views: container, image, five text views and a
 * progress bar, all null until assigned.
 */
package ixrarex.payment;

import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ru.fenvavo.basempos.util.gui.RolledImageView;

public class ItemViewHolder {
    public RelativeLayout container;
    public RolledImageView image;

    public TextView titleView, subtitleView, amountView;
    public TextView dateView, statusView;

    public ProgressBar progress;
}
