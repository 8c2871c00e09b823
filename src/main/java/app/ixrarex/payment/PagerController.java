package app.ixrarex.payment;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;

import java.io.Serializable;

import ixrarex.payment.DeviceState;
import ixrarex.payment.ProgressScreen;
import ixrarex.payment.TransactionDetailsFragment;

import ru.fenvavo.basempos.transaction.OperationActivity;
import ru.fenvavo.softpos.alfaru.R;

/**
 * Switches the main screen between its pager of tabs and the fragment container laid over it.
 */
public class PagerController {
    public final OperationActivity activity;
    public final PagerView pager;
    public final TabsController tabsController;

    public PagerController(OperationActivity activity, PagerView pager, TabsController tabsController) {
        this.activity = activity;
        this.pager = pager;
        this.tabsController = tabsController;
    }

    /**
     * True while a screen is open in the fragment container over the pager.
     */
    public boolean isReady() {
        return activity.findViewById(R.id.operation_fragment_container).getVisibility() == View.VISIBLE;
    }

    /**
     * The page the pager shows now.
     */
    public ProgressScreen currentScreen() {
        return (ProgressScreen) ((TabsPagerAdapter) pager.getAdapter()).getPage(pager.getCurrentItem());
    }

    /**
     * Redraws the tab pages after a change to them.
     */
    public void update() {
        pager.getAdapter().notifyDataSetChanged();
    }

    /**
     * Opens the transaction's details over the pager; back closes them again.
     */
    public void openTransaction(DeviceState transaction) {
        Bundle arguments = new Bundle();
        arguments.putSerializable("transactionDetails", (Serializable) transaction);
        TransactionDetailsFragment fragment = new TransactionDetailsFragment();
        fragment.setArguments(arguments);
        activity.findViewById(R.id.viewpager).setVisibility(View.GONE);
        activity.findViewById(R.id.operation_fragment_container).setVisibility(View.VISIBLE);
        // A details screen closed by hiding the container (FragmentShowTask) is still on the back
        // stack: it goes first, so back from these details shows the list, not the old ones.
        activity.getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.operation_fragment_container, fragment)
                .addToBackStack(null)
                .commit();
    }
}
