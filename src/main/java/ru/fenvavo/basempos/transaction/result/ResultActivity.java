/*
 * Shows a transaction's result. afterCreate clears the title, makes this activity the dispatcher's
 * listener and places a new ResultViewFragment in the fragment container. Back first closes a
 * visible dialog, then pops the fragment back stack, and does nothing once the stack is empty.
 */
package ru.fenvavo.basempos.transaction.result;

import ixrarex.payment.BaseToolbarActivity;
import ixrarex.payment.ResultViewFragment;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.Menu;

import ru.fenvavo.softpos.alfaru.R;

public class ResultActivity extends BaseToolbarActivity
{
    @Override
    public int getFragmentContainerId()
    {
        return R.id.fragment_container;
    }

    // -----------------------------------------------------------------------------------------------
    @Override
    public void afterCreate(Bundle savedInstanceState)
    {
        showTitle("");

        // There is no null check here, unlike the flow screens, so dispatcher must exist when this
        // screen is created.
        getSessionApp().dispatcher.listener = this;
        ResultViewFragment resultFragment = new ResultViewFragment();

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_container, resultFragment);
        transaction.commit();
    }

    // -----------------------------------------------------------------------------------------------
    @Override
    public void setupViews()
    {
        setContentView(R.layout.activity_result);
    }

    // -----------------------------------------------------------------------------------------------
    @Override
    public void onBackPressed()
    {
        if (isDialogVisible())
        {
            dismissProgressDialog();
            return;
        }

        if (getSupportFragmentManager().getBackStackEntryCount() != 0)
        {
            super.onBackPressed();

            // After a fragment is popped, any visible items left in the left menu are cleared.
            if (leftMenu.getMenu().hasVisibleItems())
            {
                clearLeftMenu();
            }
        }
    }

    // -----------------------------------------------------------------------------------------------
    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        return true;
    }
}
