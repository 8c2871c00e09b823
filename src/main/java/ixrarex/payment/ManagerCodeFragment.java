/*
 * Builds the manager code screen: the layout is inflated in onCreateView, and onViewCreated looks
 * up the code field, the skip and apply buttons and the keypad container through the host
 * activity, then wires each one to its handler. The system keyboard is suppressed, so digits reach
 * the field only through the attached Keypad and its PinPadKeyListener.
 */
package ixrarex.payment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import java.util.regex.Pattern;

import ru.fenvavo.softpos.alfaru.R;

/**
 * Fragment to enter a manager's code.
 */
public class ManagerCodeFragment extends BaseFragment {
    /**
     * Matches one or more ASCII digits and nothing else.
     */
    public final Pattern digitsPattern = Pattern.compile("[0-9]+");
    public BaseToolbarActivity host;
    public EditText codeField;
    public ChainableConsumer<String> valueRef;
    public CodeFieldController keyboardController;

    @Override
    public void onViewCreated(View view, final Bundle savedInstanceState) {
        // The host must be a BaseToolbarActivity, or the cast throws ClassCastException.
        host = (BaseToolbarActivity) requireActivity();
        codeField = host.findViewById(R.id.fragmentManagerCode_managerCode_field);
        keyboardController = host.getSessionApp().getAppConfig().codeFieldController;
        host.resetToolbar();
        // the on-screen keypad is used instead of the system keyboard
        codeField.setShowSoftInputOnFocus(false);
        codeField.setOnFocusChangeListener(new FocusChangeHandler(this));
        Button skipPin = host.findViewById(R.id.fragmentManagerCode_skipCode_button);
        skipPin.setOnClickListener(new ClickHandler4(this));
        Button confirm = host.findViewById(R.id.fragmentManagerCode_applyCode_button);
        confirm.setOnClickListener(new ConfirmClickListener(this));

        Keypad keypad = new Keypad();
        // The cell activation size is read as a float dimension and truncated to an int pixel
        // count before it is passed on.
        keypad.attach(host, host.findViewById(R.id.fragmentManagerCode_numeric_keyboard_layout), (int) getResources().getDimension(R.dimen.custom_keyboard_cell_activation_size), false, new PinPadKeyListener(this, keypad));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_manager_code, container, false);
    }
}
