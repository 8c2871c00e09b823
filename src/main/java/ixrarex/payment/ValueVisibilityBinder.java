/*
 * Result callback that stores the success response or the failure value on the model and then
 * updates one of two text views. A view is touched only while it is visible: it becomes invisible
 * when the stored value is non-null and stays visible when the value is null.
 */
package ixrarex.payment;

import android.view.View;
import android.widget.TextView;

public class ValueVisibilityBinder implements ResultCallback9 {

	public final OperationInfo	model;
	public final TextView		firstView;
	public final TextView		secondView;

	public ValueVisibilityBinder(OperationInfo model, TextView firstView, TextView secondView) {
		this.model = model;
		this.firstView = firstView;
		this.secondView = secondView;
	}

	@Override
	public void onSuccess(TaxRate3 response) {
		this.model.detail = response;
		// A view that is already invisible or gone is left unchanged, so this callback never
		// reveals a view.
		if (secondView.getVisibility() == View.VISIBLE) {
			secondView.setVisibility(this.model.detail == null ? View.VISIBLE : View.INVISIBLE);
		}
	}

	@Override
	public void onFailure(ProductType fault) {
		this.model.operationType = fault;
		if (firstView.getVisibility() == View.VISIBLE) {
			firstView.setVisibility(this.model.operationType == null ? View.VISIBLE : View.INVISIBLE);
		}
	}

}
