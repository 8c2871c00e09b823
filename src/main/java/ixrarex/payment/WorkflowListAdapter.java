package ixrarex.payment;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import ru.fenvavo.softpos.alfaru.R;

/**
 * Rows of the terminal's AID list: each shows its AID, the RID followed by the PIX. Taps are
 * handled by the list's touch listener, not here.
 */
public class WorkflowListAdapter extends RecyclerView.Adapter<TitleViewHolder> {
    public final List<TerminalAidInfo> items;
    public final LayoutInflater inflater;

    public WorkflowListAdapter(Context context, List<TerminalAidInfo> items) {
        this.inflater = LayoutInflater.from(context);
        // A missing list shows as an empty one.
        this.items = items != null ? items : new ArrayList<TerminalAidInfo>();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public TitleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewItemHolder(inflater.inflate(R.layout.view_user, parent, false));
    }

    @Override
    public void onBindViewHolder(TitleViewHolder holder, int position) {
        TerminalAidInfo aid = items.get(position);
        String rid = aid.rid != null ? aid.rid : "";
        String pix = aid.pix != null ? aid.pix : "";
        holder.titleView.setText(rid + pix);
    }
}
