package ixrarex.payment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import android.support.v7.appcompat.R;

public abstract class TitleViewHolder extends RecyclerView.ViewHolder {
    public TextView titleView;

    public TitleViewHolder(View view) {
        super(view);
        // The layout must hold a TextView with id title, or this line fails. If the id is absent,
        // titleView is null.
        this.titleView = view.findViewById(R.id.title);
    }
}
