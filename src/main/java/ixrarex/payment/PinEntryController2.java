package ixrarex.payment;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import java.util.Arrays;

import ru.fenvavo.softpos.alfaru.R;

/**
 * The typed PIN lives only in the hidden EditText. The four visible fields just show progress
 * through their backgrounds, and focus and keys are redirected to the hidden input.
 */
public class PinEntryController2 implements View.OnFocusChangeListener, View.OnKeyListener,
        TextWatcher {

    public final Activity activity;
    public final EditText firstDigitField;
    public final EditText secondDigitField;
    public final EditText thirdDigitField;
    public final EditText fourthDigitField;
    public final EditText hiddenInput;
    public final Keypad.KeyActions listener;
    public final PinCompleteListener callback;

    /**
     * Notifies when all four digits of a PIN have been entered.
     */
    public interface PinCompleteListener {
        void onPinEntered(GuardedBytes data);
    }

    /**
     * Instantiates a new PinEntryController2.
     *
     * @param activity           activity containing all uiElements
     * @param firstDigitField    object representing first digit of a pin
     * @param secondDigitField   object representing second digit of a pin
     * @param thirdDigitField    object representing third digit of a pin
     * @param fourthDigitField   object representing forth digit of a pin
     * @param hiddenInput        object representing hidden input for editing
     * @param listener           callback to be notified whether the pin is empty or being typed
     * @param callback           callback to be notified about {@link PinCompleteListener}
     */
    public PinEntryController2(
            final Activity activity,
            final EditText firstDigitField,
            final EditText secondDigitField,
            final EditText thirdDigitField,
            final EditText fourthDigitField,
            final EditText hiddenInput,
            final Keypad.KeyActions listener,
            final PinCompleteListener callback) {
        this.activity = activity;
        this.firstDigitField = firstDigitField;
        this.secondDigitField = secondDigitField;
        this.thirdDigitField = thirdDigitField;
        this.fourthDigitField = fourthDigitField;
        this.hiddenInput = hiddenInput;
        this.listener = listener;
        this.callback = callback;
    }

    /**
     * Request focus on the given view if its not null.
     *
     * @param view {@link EditText} view that need focus
     */
    public static void requestFocusOn(EditText view) {
        if (null == view) {
            return;
        }

        // In touch mode requestFocus does nothing unless the view is focusable in touch mode, so
        // both flags are set first.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
    }

    /**
     * Sets up the PIN fields. Selects the first field when nothing has been entered yet,
     * registers text listeners, focus listeners and key listeners.
     */
    public void setupPinFields() {

        setUnselected(secondDigitField);
        setUnselected(thirdDigitField);
        setUnselected(fourthDigitField);

        // If the hidden input already holds text, no digit is highlighted, and the listener hears
        // onPinStarted rather than onPinEmpty.
        if (hiddenInput.length() == 0) {
            setSelected(firstDigitField);
            listener.disable();
        } else {
            setUnselected(firstDigitField);
            listener.enable();
        }

        hiddenInput.addTextChangedListener(this);
        // Every digit field forwards focus and key events here, so typing always lands in the
        // hidden input.
        firstDigitField.setOnFocusChangeListener(this);
        secondDigitField.setOnFocusChangeListener(this);
        thirdDigitField.setOnFocusChangeListener(this);
        fourthDigitField.setOnFocusChangeListener(this);
        firstDigitField.setOnKeyListener(this);
        secondDigitField.setOnKeyListener(this);
        thirdDigitField.setOnKeyListener(this);
        fourthDigitField.setOnKeyListener(this);
        hiddenInput.setOnKeyListener(this);
    }

    /**
     * Adds or deletes a sign to or from the hiddenInput.
     *
     * @param sign       sign which is to be added or deleted
     * @param isDeletion indicates if hiddenInput shall be appended or deleted from
     */
    public void appendOrDelete(String sign, boolean isDeletion) {

        // Deleting from empty text does nothing, and a null sign is ignored. Either change reaches
        // onTextChanged through the registered watcher.
        if (isDeletion) {
            String t = hiddenInput.getText().toString();
            if (!t.isEmpty()) {
                hiddenInput.setText(t.substring(0, t.length() - 1));
            }
        } else if (null != sign) {
            hiddenInput.append(sign);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // All four fields are reset first, then the branch for the current length paints the
        // state. For example, with length 2 the first two fields show entered and the third shows
        // selected.
        setUnselected(firstDigitField);
        setUnselected(secondDigitField);
        setUnselected(thirdDigitField);
        setUnselected(fourthDigitField);
        // Lengths above four match no branch, so a fifth character changes no visuals and fires no
        // callback.
        if (s.length() == 0) {
            listener.disable();
            setSelected(firstDigitField);
            firstDigitField.setText("");
        } else if (s.length() == 1) {
            listener.enable();
            setSelected(secondDigitField);
            setEntered(firstDigitField);
            secondDigitField.setText("");
            thirdDigitField.setText("");
            fourthDigitField.setText("");
        } else if (s.length() == 2) {
            listener.enable();
            setSelected(thirdDigitField);
            setEntered(firstDigitField);
            setEntered(secondDigitField);
            thirdDigitField.setText("");
            fourthDigitField.setText("");
        } else if (s.length() == 3) {
            listener.enable();
            setSelected(fourthDigitField);
            setEntered(firstDigitField);
            setEntered(secondDigitField);
            setEntered(thirdDigitField);
            fourthDigitField.setText("");
        } else if (s.length() == 4) {
            listener.enable();
            setEntered(firstDigitField);
            setEntered(secondDigitField);
            setEntered(thirdDigitField);
            // The fourth field gets a combined selected-and-entered look because there is no next
            // slot to select.
            setBackgroundIfNotNull(
                    fourthDigitField,
                    activity.getResources().getDrawable(R.drawable.pin_underscore_selected_entered)
            );
            // Wipe the PIN characters once they have been handed over
            char[] t = DialogUtils.toCharArray2(s);
            // The callback fires each time the text length becomes exactly four, and it runs
            // before the local array is zeroed.
            callback.onPinEntered(GuardedBytes.wrap(DialogUtils.toBytes(t.clone())));
            Arrays.fill(t, '\0');
            activity.runOnUiThread(new ClearTextTask(this));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    /**
     * Makes a digit field unselected (particularly background drawable) if its not null.
     *
     * @param view underscore representing a digit value
     */
    public final void setUnselected(EditText view) {
        setBackgroundIfNotNull(
                view,
                activity.getResources().getDrawable(R.drawable.pin_underscore_not_selected)
        );
    }

    /**
     * Makes a digit field selected (particularly background drawable) if its not null.
     *
     * @param view underscore representing a digit value
     */
    public final void setSelected(EditText view) {
        setBackgroundIfNotNull(
                view,
                activity.getResources().getDrawable(R.drawable.pin_underscore_selected)
        );
    }

    /**
     * Makes a digit field entered (particularly background drawable) if its not null.
     *
     * @param view underscore representing a digit value
     */
    public final void setEntered(EditText view) {
        setBackgroundIfNotNull(
                view,
                activity.getResources().getDrawable(R.drawable.pin_underscore_not_selected_entered)
        );
    }

    /**
     * Sets the passed background drawable to the specified view if the view and the drawable are
     * not null.
     *
     * @param view {@link View} view widget to set a background drawable for
     * @param drawable {@link Drawable} drawable instance
     */
    public final void setBackgroundIfNotNull(View view, Drawable drawable) {
        if (null == view || null == drawable) {
            return;
        }

        view.setBackground(drawable);
    }

    /**
     * Callback method to be invoked when the focus changes.
     *
     * @param v        the view
     * @param hasFocus {@code boolean} value indicating whether view has focus
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Focus landing on any digit field is passed on to the hidden input. Losing focus is
        // ignored.
        switch (v.getId()) {
            case R.id.pin_first_edittext:
                if (hasFocus) {
                    requestFocusOn(hiddenInput);
                }
                break;
            case R.id.pin_second_edittext:
                if (hasFocus) {
                    requestFocusOn(hiddenInput);
                }
                break;
            case R.id.pin_third_edittext:
                if (hasFocus) {
                    requestFocusOn(hiddenInput);
                }
                break;
            case R.id.pin_forth_edittext:
                if (hasFocus) {
                    requestFocusOn(hiddenInput);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Callback method to be invoked when a hardware key event is dispatched to pin edittext field.
     *
     * @param v       the view
     * @param keyCode the code of the pressed key
     * @param event   {@link KeyEvent} representing key event
     */
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only key-down is handled. Key-up and other actions return false and are left to the
        // view.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (v.getId()) {
                case R.id.pin_hidden_edittext:
                    // Delete clears the visible field for the last digit, then trims one
                    // character. For example, length 3 clears the third field and leaves two
                    // characters. Returning true consumes the key so the EditText does not delete
                    // a second one.
                    if (keyCode == KeyEvent.KEYCODE_DEL) {
                        if (hiddenInput.getText().length() == 4) {
                            fourthDigitField.setText("");
                        } else if (hiddenInput.getText().length() == 3) {
                            thirdDigitField.setText("");
                        } else if (hiddenInput.getText().length() == 2) {
                            secondDigitField.setText("");
                        } else if (hiddenInput.getText().length() == 1) {
                            firstDigitField.setText("");
                        }
                        if (hiddenInput.length() > 0) {
                            hiddenInput.setText(hiddenInput.getText().subSequence(0,
                                    hiddenInput.length() - 1));
                        }
                        return true;
                    }
                    break;
                default:
                    break;
            }
        }
        return false;
    }

}
