/*
 * RecyclerView adapter over a copied list of SizedItem, in which an item's size() is its view
 * type: 0 means a header and any other value a user row. onCreateViewHolder inflates view_header
 * or view_user by that type. onBindViewHolder casts the item to HeaderItem or UserItem by the same
 * test, so each item's size must match its class.
 */
package ixrarex.payment;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import ru.fenvavo.softpos.alfaru.R;

public class UserListAdapter extends RecyclerView.Adapter {
    public List<SizedItem> items;
    public final LayoutInflater inflater;

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return this.items.get(position).size();
    }

    public UserListAdapter(Context context, List<SizedItem> itemsList) {
        this.inflater = LayoutInflater.from(context);
        // The list is copied, so later changes to the caller's list do not show until items is
        // replaced.
        this.items = new ArrayList<>(itemsList);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Both holder kinds are used through TitleViewHolder, so one cast covers headers and users
        // alike.
        TitleViewHolder titleHolder = (TitleViewHolder) holder;
        if (this.items.get(position).size() == 0) {
            titleHolder.titleView.setText(((HeaderItem) this.items.get(position)).title);
        } else {
            UserItem user = (UserItem) this.items.get(position);
            String text = user.name;
            Resources resources;
            int colorId;
            // A user who is not activated gets the notActivatedUser color; an activated user gets
            // colorPrimaryDark.
            if (!user.activated) {
                resources = this.inflater.getContext().getResources();
                colorId = R.color.notActivatedUser;
            } else {
                resources = this.inflater.getContext().getResources();
                colorId = R.color.colorPrimaryDark;
            }

            // Boxing the int makes color non-null, so the text color is set on each user row.
            Integer color = resources.getColor(colorId);
            if (color != null) {
                titleHolder.titleView.setTextColor(color.intValue());
            }

            titleHolder.titleView.setText(text);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TitleViewHolder holder;
        // View type 0 from getItemViewType picks the header layout; any non-zero size gets
        // view_user.
        if (viewType == 0) {
            holder = new BasicViewHolder(this.inflater.inflate(R.layout.view_header, parent, false));
        } else {
            holder = new ViewItemHolder(this.inflater.inflate(R.layout.view_user, parent, false));
        }

        return holder;
    }

}
