package ixrarex.payment;

import java.util.ArrayList;
import java.util.List;

public final class ListUpdateTask implements Runnable {

    public final OperationsListFragment owner;

    public final List items;

    @Override
    public final void run() {
        OperationsListFragment owner = this.owner;
        List items = this.items;
        // A null or empty result leaves the views and the list as they are, but append mode is
        // still switched on below.
        if (items != null && !items.isEmpty()) {
            owner.emptyView.setVisibility(4);
            owner.listView.setVisibility(0);
            List<DeviceState> current = owner.items;
            // Новые элементы дописываются к уже показанным только в режиме дозагрузки
            if (current != null && !current.isEmpty() && owner.pageLoader.appendMode) {
                owner.items.addAll(items);
            } else {
                owner.items = new ArrayList<>(items);
            }
            owner.adapter.setItems(owner.items);
            // The loading flag is cleared only when items arrived.
            owner.scrollListener.loading = false;
        }
        owner.pageLoader.appendMode = true;
    }

    public ListUpdateTask(OperationsListFragment owner, List items) {
        this.owner = owner;
        this.items = items;
    }
}
