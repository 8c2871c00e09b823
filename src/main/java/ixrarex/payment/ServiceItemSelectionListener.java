/*
 * Each spinner selection stores the tax rate at that position in owner.detail and passes that same
 * value to the callback's onSuccess.
 */
package ixrarex.payment;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

public class ServiceItemSelectionListener implements AdapterView.OnItemSelectedListener {
   public final OperationInfo owner;
   public final ArrayList selected;
   public final ResultCallback9 callback;

   public ServiceItemSelectionListener(SubjectSpinnerBinder binder, OperationInfo owner, ArrayList selected, ResultCallback9 callback) {
      this.owner = owner;
      this.selected = selected;
      this.callback = callback;
   }

   @Override
   public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
      // position indexes the selected list directly, so the list must hold TaxRate3 entries in
      // adapter order.
      this.owner.detail = (TaxRate3) selected.get(position);
      // The callback gets the value just stored, so owner and callback always agree on the current
      // rate.
      this.callback.onSuccess(this.owner.detail);
   }

   /**
    * A cleared selection leaves owner.detail at its last value and does not notify the callback.
    */
   @Override
   public void onNothingSelected(AdapterView<?> parent) {
   }
}
