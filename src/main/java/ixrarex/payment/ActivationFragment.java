/*
 * Builds the activation screen where the user enters a phone number, e-mail or login. onCreateView
 * inflates the layout and binds its required views into an ActivationBinding. onViewCreated then
 * reads the allowed login methods and any prefilled values from the fragment arguments, adds one
 * or two switch buttons to the switch holder, wires the button listeners and finally calls the
 * presenter's onViewReady. Every switch button is registered with a FormFieldsController, which
 * also holds the hint text, the destination field, the presenter and the argument values. The
 * binding is read by every later callback, so onViewCreated, onViewStateRestored, onStateChanged
 * and onVisibilityChanged must run between onCreateView and onDestroyView.
 */
package ixrarex.payment;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ru.fenvavo.basempos.activation.ActivationActivity;
import ru.fenvavo.softpos.alfaru.R;

/**
 * Экран регистрация по номеру или e-mail
 */

public class ActivationFragment<T extends ActivationPresenter> extends ActivationErrorDialogFragment<T> implements BoolListener {
    /**
     * Assigned in onCreateView and cleared in onDestroyView, so every method that reads it must run between those two
     * calls.
     */
    public ActivationBinding viewBinding;
    /**
     * Set to true in onViewCreated when the arguments carry an e-mail or a phone; nothing here
     * sets it back to false.
     */
    public Boolean prefilled = Boolean.FALSE;
    /**
     * Holds the field text captured after the initial switch click, so it can be written back to
     * the field on state restore.
     */
    public String inputText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_activation_main, container, false);
        // Each lookup below assigns its ID here first, so when the chain stops at the first null
        // view, id names exactly that view.
        int id;
        TextView typeText = view.findViewById(id = R.id.activation_hint_text);
        if (typeText != null) {
            Button registerButton = view.findViewById(id = R.id.activation_main_about_button);
            if (registerButton != null) {
                Button infoButton = view.findViewById(id = R.id.activation_main_client_info_button);
                if (infoButton != null) {
                    View altView = view.findViewById(id = R.id.activation_main_info_alignment_view);
                    if (altView != null) {
                        ImageView imageView = view.findViewById(id = R.id.bank_logo_view);
                        if (imageView != null) {
                            EditText editText = view.findViewById(id = R.id.destination_field);
                            if (editText != null) {
                                Button nextButton = view.findViewById(id = R.id.next_button);
                                if (nextButton != null) {
                                    Button regButton = view.findViewById(id = R.id.register_request_button);
                                    if (regButton != null) {
                                        LinearLayout switchHolder = view.findViewById(id = R.id.switch_holder);
                                        if (switchHolder != null) {
                                            // The layout root must be a ConstraintLayout,
                                            // otherwise this cast throws ClassCastException.
                                            viewBinding = new ActivationBinding((ConstraintLayout) view, typeText, registerButton, infoButton, altView, imageView, editText, nextButton, regButton, switchHolder);
                                            return view;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null; id then holds that missing view's ID, and its
        // resource name goes into the exception message.
        String resName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }


    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        ActivationActivity activity = getActivationActivity();

        // The logo is one of two drawables, picked for this activity by DialogUtils.pickByTheme.
        viewBinding.bankLogo.setImageResource(DialogUtils.pickByTheme(activity, R.drawable.bank_logo1, R.drawable.logo_international));
        AnalyticsTracker.trackScreen("Активация");

        // The arguments must contain "ActivationTypes", because getSerializable returns null for a
        // missing key and loginTypes.length would then throw NullPointerException.
        LoginMethod[] loginTypes = (LoginMethod[]) getArguments().getSerializable("ActivationTypes");
        String email = getArguments().getString("Email");
        String phone = getArguments().getString("Phone");
        String login = getArguments().getString("Login");
        // Bundle.getBoolean returns false when the key is absent, so the back-menu setup below is
        // skipped by default.
        boolean isUserPasswordScreen = getArguments().getBoolean("is user fragment");

        FormFieldsController formFieldsController = new FormFieldsController(viewBinding.hintText, viewBinding.destinationField, presenter, email, phone, login);
        // This is the same view that onCreateView stored as viewBinding.switchHolder.
        LinearLayout switchHolder = rootView.findViewById(R.id.switch_holder);
        boolean isRTL = activity.getSessionApp().getAppConfig().rtlEnabled;
        // Only lengths 1 and 2 build buttons; an empty array or one with three or more entries
        // adds no button and performs no initial click.
        switch (loginTypes.length) {
            case 1:
                LoginMethod singleType = loginTypes[0];
                ActivationButton defaultActivationButton = new ActivationButton(activity, singleType);
                defaultActivationButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.switch_button_text_size));
                // Clearing the transformation method drops any text transformation the button
                // style would apply, such as all-caps.
                defaultActivationButton.setTransformationMethod(null);
                defaultActivationButton.setTextColor(activity.getResources().getColorStateList(R.color.switchbutton_text));
                defaultActivationButton.setBackground(activity.getDrawable(R.drawable.switchbutton_single_bg));
                defaultActivationButton.setStateListAnimator(null);
                defaultActivationButton.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                defaultActivationButton.setText(DialogUtils.getActivationTypeName(singleType));
                formFieldsController.addClickableItem(defaultActivationButton);
                switchHolder.addView(defaultActivationButton);
                // The click selects the only method at once, so the controller prepares the field
                // without the user touching the button.
                defaultActivationButton.performClick();
                break;
            case 2:
                // The order is reversed: for an array {a, b}, b becomes the first button added and
                // the one preselected below, and a becomes the second.
                LoginMethod type1 = loginTypes[1];
                LoginMethod type2 = loginTypes[0];
                // Width 0 with weight 1 on one shared params object makes both buttons split the
                // holder's width equally.
                LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
                mLayoutParams.weight = 1;
                SwitchButtonFactory activFactory;
                SwitchButtonFactory deactivFactory;
                // The two factories swap when DialogUtils.isRtlLayout reports right-to-left, so
                // the first added button gets SwitchButtonStyle2 in RTL and SwitchButtonStyle
                // otherwise.
                if (DialogUtils.isRtlLayout(activity, isRTL)) {
                    activFactory = new SwitchButtonStyle2();
                    deactivFactory = new SwitchButtonStyle();
                } else {
                    activFactory = new SwitchButtonStyle();
                    deactivFactory = new SwitchButtonStyle2();
                }
                ActivationButton activationButton = activFactory.create(activity, type1);
                activationButton.setLayoutParams(mLayoutParams);
                activationButton.setText(DialogUtils.getActivationTypeName(type1));
                formFieldsController.addClickableItem(activationButton);
                switchHolder.addView(activationButton);

                View separator = new View(activity);
                separator.setBackgroundColor(activity.getResources().getColor(android.R.color.transparent));
                // A transparent view 2 pixels wide leaves a gap between the two buttons.
                separator.setLayoutParams(new LinearLayout.LayoutParams(2, LinearLayout.LayoutParams.MATCH_PARENT));
                switchHolder.addView(separator);

                ActivationButton deactivationButton = deactivFactory.create(activity, type2);
                deactivationButton.setLayoutParams(mLayoutParams);
                deactivationButton.setText(DialogUtils.getActivationTypeName(type2));
                formFieldsController.addClickableItem(deactivationButton);
                switchHolder.addView(deactivationButton);
                // Preselects the first added button, that is loginTypes[1].
                activationButton.performClick();

                break;
        }
        // Read after the initial performClick, so it holds whatever text that click left in the
        // field. onViewStateRestored writes it back.
        inputText = viewBinding.destinationField.getText().toString();

        // With a single method, a bold header is added to the holder after the button.
        if (loginTypes.length == 1) {
            TextView mainHeader = new TextView(requireContext());
            mainHeader.setPadding(5, 5, 5, 5);
            mainHeader.setTextColor(Color.BLACK);
            mainHeader.setTypeface(null, Typeface.BOLD);
            mainHeader.setText(R.string.activation_main_fragment_activation);
            viewBinding.switchHolder.addView(mainHeader);
        }

        rootView.setOnClickListener(new HideKeyboardClickListener(this, activity));

        viewBinding.nextButton.setOnClickListener(new SubmitClickListener(this));
        // A null e-mail and a null phone together leave prefilled unchanged.
        if (email != null || phone != null) prefilled = true;
        boolean isRegisterVisible = prefilled;
        // If not prefilled, the button shows when the terminal's rights allow online registration.
        if (!isRegisterVisible) {
            OperationsHolder config = getActivationActivity().getSessionApp().coreClient.getDataStore().operations;
            isRegisterVisible = config.isOperationEnabled(TransactionType5.ONLINE_REGISTRATION);
        }
        // GONE also removes the button from layout, so the remaining views take up its space.
        viewBinding.registerRequestButton.setVisibility(isRegisterVisible ? View.VISIBLE : View.GONE);
        viewBinding.registerRequestButton.setOnClickListener(new RegisterClickListener(this));

        // The "is user fragment" argument swaps the left menu for a back menu on the host toolbar.
        if (isUserPasswordScreen) {
            BaseToolbarActivity fragmentActivity = getActivationActivity();
            fragmentActivity.clearLeftMenu();
            fragmentActivity.showBackMenu();
        }

        viewBinding.clientInfoButton.setOnClickListener(new ClickHandler(this));
        viewBinding.aboutButton.setOnClickListener(new RetryClickListener2(this));

        ((ActivationPresenter) presenter).onViewReady();
    }

    /**
     * Restores the text saved in onViewCreated into the field, with pan mode set and the keyboard hidden
     * first.
     */
    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        // super runs first, so the EditText's own restored text is then overwritten with
        // inputText.
        super.onViewStateRestored(savedInstanceState);
        ActivityContext activity = getActivationActivity();
        activity.pushSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        DialogUtils.hideKeyboard(activity);
        viewBinding.destinationField.setText(inputText);
    }

    @Override
    public void onStateChanged(boolean atLocationFragment) {
        // The about button is shown only while atLocationFragment is true.
        viewBinding.aboutButton.setVisibility(atLocationFragment ? View.VISIBLE : View.GONE);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding releases the views; any binding read after this throws
        // NullPointerException until onCreateView runs again.
        viewBinding = null;
    }

    @Override
    public void onVisibilityChanged(boolean canBeVisible) {
        // The client-info button is shown only while canBeVisible is true.
        viewBinding.clientInfoButton.setVisibility(canBeVisible ? View.VISIBLE : View.GONE);
    }

}
