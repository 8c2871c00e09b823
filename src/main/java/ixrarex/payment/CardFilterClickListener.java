package ixrarex.payment;

import android.content.Intent;
import android.view.View;

import ru.fenvavo.basempos.transaction.flow.ReadCardActivity;

/**
 * Reads a card to filter the operations by it; the card comes back to the list's
 * onActivityResult under request code 3.
 */
public final class CardFilterClickListener implements View.OnClickListener {
    public static final int REQUEST_CODE = 3;

    public final OperationsListFragment fragment;

    public CardFilterClickListener(OperationsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(fragment.operationActivity, ReadCardActivity.class);
        fragment.startActivityForResult(intent, REQUEST_CODE);
    }
}
