/*
 * PIN entry screen for activation. onCreateView inflates the layout and binds every required child
 * view into a SearchLayoutBinding. onActivityCreated, which the fragment lifecycle calls after
 * onCreateView, then wires a custom keypad to a PinEntryController2 built over the four PIN fields
 * and the hidden input. onDetach clears the activity's left menu and hides the keyboard.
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

/**
 * Screen for entering the PIN. The view binding is built in onCreateView and released in
 * onDestroyView, so it is only usable between those two calls.
 */
public class PinEnterFragment<T extends Lifecycle2> extends ActivationErrorDialogFragment<T> {
    /**
     * Read by onActivityCreated for the PIN fields, the hidden input and the keypad container.
     */
    public SearchLayoutBinding binding3;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The keypad is created first because the controller needs its inputListener, and
        // keypad.attach in turn needs the controller.
        final Keypad keypad = new Keypad();

        final PinViewHolder pinViewHolder = binding3.headerView;
        // The controller gets the keypad's actions and a CardEventListener2 bound to this
        // fragment; the PIN edits are passed in the order first, third, fourth, second.
        final PinEntryController2 pinEntryController =
                new PinEntryController2(
                        getActivity(),
                        pinViewHolder.firstPinEdit,
                        pinViewHolder.thirdPinEdit,
                        pinViewHolder.forthPinEdit,
                        pinViewHolder.secondPinEdit,
                        binding3.searchInput,
                        keypad.actions,
                        new CardEventListener2(this)
                );
        // Cell size comes from the activation cell dimension, truncated to whole pixels by the
        // cast; NavigationListener routes keypad navigation to the controller.
        keypad.attach(getActivity(),
                binding3.firstLayout,
                (int) getResources().getDimension(R.dimen.custom_keyboard_cell_activation_size),
                false,
                new NavigationListener(pinEntryController));

        // Field setup comes last, once both the controller and the keypad exist.
        pinEntryController.setupPinFields();


        // Reports this screen by name to analytics each time the activity is created.
        AnalyticsTracker.trackScreen("Ввод пинкода");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_activation_pin_enter, container, false);
        // i always holds the id of the view being checked, so the exception at the end names the
        // first missing one.
        int i = R.id.hint_1;
        final TextView view0 = rootView.findViewById(R.id.hint_1);
        if (view0 != null) {
            i = R.id.hint_2;
            final TextView view1 = rootView.findViewById(R.id.hint_2);
            if (view1 != null) {
                i = R.id.hint_3;
                final TextView view2 = rootView.findViewById(R.id.hint_3);
                if (view2 != null) {
                    i = R.id.input_layout;
                    final LinearLayout inputLayout = rootView.findViewById(R.id.input_layout);
                    if (inputLayout != null) {
                        i = R.id.numeric_keyboard_layout;
                        final LinearLayout keyboardLayout = rootView.findViewById(R.id.numeric_keyboard_layout);
                        if (keyboardLayout != null) {
                            i = R.id.pin_enter_view;
                            final View pinView = rootView.findViewById(R.id.pin_enter_view);
                            if (pinView != null) {
                                // The PIN view is a nested layout bound through its own
                                // PinViewHolder.
                                final PinViewHolder pinViewHolder = PinViewHolder.bind(pinView);
                                i = R.id.pin_hidden_edittext;
                                final EditText pinHiddenEditText = rootView.findViewById(R.id.pin_hidden_edittext);
                                if (pinHiddenEditText != null) {
                                    i = R.id.text_input_pin_code;
                                    final LinearLayout textInputLayout = rootView.findViewById(R.id.text_input_pin_code);
                                    if (textInputLayout != null) {

                                        // Reached only when all eight views were found; the root
                                        // is cast to RelativeLayout, so the layout's root must be
                                        // one.
                                        this.binding3 = new SearchLayoutBinding((RelativeLayout)rootView, view0, view1, view2, inputLayout, keyboardLayout, pinViewHolder, pinHiddenEditText, textInputLayout);
                                        return (RelativeLayout)rootView;

                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if hint_3 is absent, i was set to R.id.hint_3 just before that lookup, so the
        // message ends with that resource's name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding3 = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        BaseToolbarActivity activity = getActivationActivity();
        // The menu is cleared only when an activation activity is returned.
        if (activity != null) {
            activity.clearLeftMenu();
        }
        // Hides the soft keyboard as the fragment leaves its activity.
        DialogUtils.hideKeyboard(activity);
    }
}
