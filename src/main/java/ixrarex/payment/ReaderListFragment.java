package ixrarex.payment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * The list of readers saved on the device (the logins the activation screen has used), one row
 * each; the screen that opened it is its listener.
 */
public class ReaderListFragment extends BaseFragment {
    public IBtControlListener listener;
    public List<String> items;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        // Opened without a list, it shows none.
        list.setAdapter(new ReaderListAdapter(items != null ? items : new ArrayList<String>(), new ListenerAdapter(this)));
        return list;
    }
}
