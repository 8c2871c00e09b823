/*
 * Fragment that collects a PIN through four digit fields, a hidden input and a custom keypad.
 * onCreateView binds the required views into binding2, or throws naming the first missing one.
 * onActivityCreated wires them into a PinEntryController2 with a PinRepeatListener, and
 * onDestroyView drops the binding. onResume replaces the left menu with a back button.
 */
package ixrarex.payment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ru.fenvavo.softpos.alfaru.R;

public class PinRepeatFragment<T extends ProcessCallback> extends ActivationErrorDialogFragment<T> {
	public ChatViewHolder binding2;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		Keypad keypad = new Keypad();
		// binding2 is set only in onCreateView and cleared in onDestroyView, so this must run
		// while the view exists.
		PinViewHolder pinViews = binding2.inputHelper;

		PinEntryController2 inputPinController = new PinEntryController2(
				getActivity(), pinViews.firstPinEdit, pinViews.thirdPinEdit, pinViews.forthPinEdit, pinViews.secondPinEdit,
				binding2.inputField, keypad.actions,
				new PinRepeatListener(this));
		// The keypad cell height comes from a dimension resource, truncated to whole pixels.
		int keyboardHeight = (int) getResources().getDimension(R.dimen.custom_keyboard_cell_activation_size);

		keypad.attach(getActivity(), binding2.buttonsLayout, keyboardHeight, false, new NavigationListener(inputPinController));
		// The PIN fields are set up only after the keypad is attached with a NavigationListener
		// around the controller.
		inputPinController.setupPinFields();
		AnalyticsTracker.trackScreen("\u041f\u043e\u0432\u0442\u043e\u0440\u043d\u044b\u0439 \u0432\u0432\u043e\u0434 \u043f\u0438\u043d\u043a\u043e\u0434\u0430");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view;
		view = inflater.inflate(R.layout.fragment_activation_pin_repeat, container, false);
		// missingId is updated before each lookup, so after a null result it names the absent view
		// in the exception.
		int missingId = R.id.hint_1;
		TextView hint1 = view.findViewById(R.id.hint_1);
		if (hint1 != null) {
			missingId = R.id.hint_3;
			TextView hint3 = view.findViewById(R.id.hint_3);
			if (hint3 != null) {
				missingId = R.id.input_layout_repeat;
				LinearLayout inputLayout = view.findViewById(R.id.input_layout_repeat);
				if (inputLayout != null) {
					missingId = R.id.numeric_keyboard_layout;
					LinearLayout keyboardLayout = view.findViewById(R.id.numeric_keyboard_layout);
					if (keyboardLayout != null) {
						missingId = R.id.pin_enter_view;
						View pinEnterView = view.findViewById(R.id.pin_enter_view);
						if (pinEnterView != null) {
							PinViewHolder pinViews = PinViewHolder.bind(pinEnterView);
							missingId = R.id.pin_hidden_edittext;
							EditText hiddenEditText = view.findViewById(R.id.pin_hidden_edittext);
							if (hiddenEditText != null) {
								missingId = R.id.text_input_pin_code_repeat;
								LinearLayout pinCodeLayout = view.findViewById(R.id.text_input_pin_code_repeat);
								if (pinCodeLayout != null) {
									// The root is cast to RelativeLayout, so the layout root must
									// be one, or a ClassCastException follows.
									binding2 = new ChatViewHolder((RelativeLayout) view, hint1, hint3, inputLayout, keyboardLayout, pinViews, hiddenEditText, pinCodeLayout);
									return view;
								}
							}
						}
					}
				}
			}
		}

		String prefix = "Missing required view with ID: ";
		throw new NullPointerException(prefix.concat(view.getResources().getResourceName(missingId)));
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Dropping the binding releases the view references, since the fragment can outlive its
		// view.
		binding2 = null;
	}

	@Override
	public void onResume() {
		super.onResume();
		BaseToolbarActivity activity = getActivationActivity();
		// getActivationActivity can return null, and then the menu is left unchanged.
		if (activity != null) {
			activity.clearLeftMenu();
			activity.showBackMenu();
		}

	}

}
