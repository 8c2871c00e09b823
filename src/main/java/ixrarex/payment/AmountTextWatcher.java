/*
 * Keeps an amount field in a fixed numeric format while the user types. beforeTextChanged sorts
 * each edit into a single keypress, a deletion or a bulk replacement. onTextChanged passes the
 * previous text, the stage and the typed digit to a DecimalAmount object, chosen by decimalMode,
 * and takes back its new value and stage. afterTextChanged parses the result as a long, enables
 * the button only for a non-zero amount, caps it at maxAmount, formats it and writes it back into
 * the field. The fields text, inputState and cursorPosition carry state from one edit to the next,
 * and the cursor counter is shared with the DecimalAmount objects.
 */
package ixrarex.payment;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.concurrent.atomic.AtomicInteger;

public class AmountTextWatcher implements TextWatcher {
    public KeypadAction editType;
    public EditText editText;
    /**
     * Working copy of the field contents. It holds the text as it was before the edit until a
     * DecimalAmount object or a bulk replacement sets it.
     */
    public String text;
    public AmountInputStage inputState;
    public int decimalPlaces;
    public AmountInputMode decimalMode;
    public long maxAmount;
    public ButtonHolder2 errorHandler;
    /**
     * Cursor counter handed to every DecimalAmount object. It is reset to -1 whenever the stage
     * restarts or moves to the fractional part.
     */
    public AtomicInteger cursorPosition;
    private final String decimalSeparator;

    public AmountTextWatcher(EditText editText, ButtonHolder2 errorHandler, AmountInputMode decimalMode, long maxAmount, int decimalPlaces, String decimalSeparator) {
        this.editText = editText;
        this.decimalMode = decimalMode;
        this.maxAmount = maxAmount;
        this.errorHandler = errorHandler;
        this.inputState = AmountInputStage.FIRST;
        this.editType = KeypadAction.UNKNOWN;
        this.decimalPlaces = decimalPlaces;
        this.cursorPosition = new AtomicInteger(-1);
        this.decimalSeparator = decimalSeparator;
    }

    @Override
    public void beforeTextChanged(CharSequence sequence, int start, int length, int after) {
        // Saves the text as it was before the change, because the digit and delete handlers build
        // on the old text rather than on the edited sequence.
        text = sequence.toString();
        Log2.debug("typeEdit before start: %s", editType.name());
        // While ERROR_ENTER is set the change is the watcher's own write-back, so the
        // classification is left alone for afterTextChanged to reset.
        if (editType != KeypadAction.ERROR_ENTER) {
            // Every combination is covered. One character added with nothing removed is a
            // keypress. Nothing added is a deletion. More than one character added, or any
            // character replaced, counts as a bulk replacement.
            if (after == 1 && length == 0) {
                editType = KeypadAction.ENTER;
            } else if (after == 0) {
                editType = KeypadAction.DELETE;
            } else if (after > 1 || length > 0) {
                editType = KeypadAction.ENTER_NULL;
            }
        }
        Log2.debug("typeEdit before end: %s", editType.name());
    }

    @Override
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
        DecimalAmount service;
        final String str = sequence.toString();

        // ERROR_ENTER, UNKNOWN and CHANGE_PART_AMOUNT match no case, so they leave text and stage
        // unchanged.
        switch (editType) {
            case ENTER_NULL:
                // A bulk replacement takes the new sequence as it is and restarts the stage, so
                // afterTextChanged reformats whatever was pasted.
                text = sequence.toString();
                inputState = AmountInputStage.FIRST;
                cursorPosition.set(-1);
                break;

            case ENTER:
                // The separator character itself is never kept, because text still holds the old
                // contents and afterTextChanged rewrites them. When decimalPlaces is 0, a
                // separator falls through to the next branch and is treated like a digit.
                if ((str.charAt(start) == '.' || str.charAt(start) == ',') && decimalPlaces != 0) {
                    // Outside DEFAULT mode a typed separator changes nothing. In DEFAULT mode it
                    // only moves the stage to the fractional part.
                    if (decimalMode != AmountInputMode.DEFAULT) {
                        break;
                    }
                    editType = KeypadAction.CHANGE_PART_AMOUNT;
                    inputState = AmountInputStage.SECOND;
                    cursorPosition.set(-1);
                } else if (str.charAt(start) != '/' && str.charAt(start) != '-') {
                    char digit = str.charAt(start);
                    // The mode with ordinal 1 uses DigitEntry and every other mode uses
                    // DecimalInputState. The same split picks the decrementer for deletes below.
                    if (decimalMode.ordinal() != 1) {
                        service = new DecimalInputState(text, inputState, digit, decimalPlaces, decimalSeparator, cursorPosition);
                    } else {
                        service = new DigitEntry(text, inputState, digit, decimalPlaces, decimalSeparator, cursorPosition);
                    }
                    // apply() computes value and type from the inputs given at construction. They
                    // are copied back so the next edit starts from them.
                    service.apply();

                    text = service.value;
                    inputState = service.type;
                }
                break;

            case DELETE:
                if (decimalMode.ordinal() != 1) {
                    service = new DigitDecrementer(text, inputState, decimalPlaces, decimalSeparator, cursorPosition);
                } else {
                    service = new FixedPointDecrementer(text, inputState, decimalPlaces, decimalSeparator, cursorPosition);
                }
                service.apply();

                text = service.value;
                inputState = service.type;
                break;
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        Log2.debug("typeEdit after: %s", editType.name());

        String str = editable.toString();
        // First pass for a user edit. ERROR_ENTER is set before the replace so that the nested
        // watcher calls it triggers do nothing.
        if (editType != KeypadAction.ERROR_ENTER) {
            KeypadAction lastEditType = editType;
            editType = KeypadAction.ERROR_ENTER;
            // Text that is not digits once separators are stripped counts as a zero amount.
            long amount;
            try {
                // Strips commas, dots and whitespace before parsing. For example "12.50" parses as
                // 1250.
                amount = Long.parseLong(text.replaceAll("[,.\\s]", ""));
            } catch (NumberFormatException e) {
                // A digit string too long for a long also ends up here and counts as zero.
                amount = 0L;
            }
            // A zero amount disables the button, and any other amount enables it.
            if (amount == 0L) {
                errorHandler.button.setEnabled(false);
            } else {
                errorHandler.button.setEnabled(true);
            }

            // A maxAmount of zero or less means no cap. With maxAmount 5000 and a parsed 7300, the
            // amount becomes 5000, and for any edit other than a delete the stage becomes
            // SECOND_COMPLETED.
            if (maxAmount > 0 && amount > maxAmount) {
                if (lastEditType != KeypadAction.DELETE) {
                    inputState = AmountInputStage.SECOND_COMPLETED;
                }
                amount = maxAmount;
            }
            // Uses only the first character of decimalSeparator, so the separator string must not
            // be empty.
            text = DialogUtils.formatAmount(amount, decimalPlaces, decimalSeparator.charAt(0));
            // re-enters this watcher; the ERROR_ENTER state makes that pass a no-op
            editable.replace(0, editable.length(), text);
        } else {
            // The nested pass caused by the replace ends here and sets UNKNOWN. The outer pass
            // therefore also finishes with UNKNOWN, and the next user edit is classified from
            // scratch.
            editType = KeypadAction.UNKNOWN;
        }

        // Keeps the cursor at the end of the text after each pass that leaves it non-empty.
        if (editable.length() != 0) {
            Log2.debug("Refund amount after: %s, typeEdit: %s", editable, editType.name());
            editText.setSelection(editable.length());
        }
    }
}
