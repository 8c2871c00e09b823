/*
 * Shows the card-reading screen. afterCreate marks reading as in progress, shows a back menu and a
 * title, and starts a CardReader on this activity. Pressing back while reading cancels with
 * RESULT_CANCELED and resets the core client before closing.
 */
package ru.fenvavo.basempos.transaction.flow;

import ixrarex.payment.BaseToolbarActivity;
import app.ixrarex.payment.CardReader;

import android.os.Bundle;
import android.view.Menu;

import ru.fenvavo.softpos.alfaru.R;

public class ReadCardActivity extends BaseToolbarActivity
{
    public Boolean reading;

    // ----------------------------------------------------------------------------------------------------
    @Override
    public int getFragmentContainerId()
    {
        return R.id.fragment_container;
    }

    // ----------------------------------------------------------------------------------------------------
    @Override
    public void afterCreate(Bundle savedInstanceState)
    {
        reading = true;
        clearLeftMenu();

        // reading was set to true just above, so the back menu is always shown.
        if (reading)
        {
            showBackMenu();
        }

        showTitle(getString(R.string.card_reading));

        new CardReader(this).execute();
    }

    // ----------------------------------------------------------------------------------------------------
    @Override
    public void setupViews()
    {
        setContentView(R.layout.activity_card_transaction_flow);
    }

    // ----------------------------------------------------------------------------------------------------
    @Override
    public void onBackPressed()
    {
        if (reading)
        {
            setResult(RESULT_CANCELED);
            // The core client is reset before super.onBackPressed finishes the screen. When
            // reading is false, the back key is ignored.
            getSessionApp().coreClient.reset();
            super.onBackPressed();
        }
    }

    // ----------------------------------------------------------------------------------------------------
    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Returns true without inflating anything, so the options menu has no items.
        return true;
    }
}
