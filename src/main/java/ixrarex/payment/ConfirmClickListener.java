/*
 * Handles the confirm click of a code-entry fragment. The typed text is accepted only if it fully
 * matches digitsPattern and its length lies between the controller's minLength and maxLength
 * inclusive. An accepted code is zero-padded on the left to maxLength and handed to valueRef; a
 * rejected one opens an error dialog whose callback is the host's dismissProgressDialog.
 */
package ixrarex.payment;

import android.view.View;

import ru.fenvavo.softpos.alfaru.R;

public final class ConfirmClickListener implements View.OnClickListener {
    public final ManagerCodeFragment viewModel;

    public ConfirmClickListener(ManagerCodeFragment viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onClick(View view) {
        ManagerCodeFragment vm = this.viewModel;
        String code = vm.codeField.getText().toString();
        boolean valid;
        if (vm.digitsPattern.matcher(code).matches()) {
            int length = code.length();
            CodeFieldController it = vm.keyboardController;
            valid = length >= it.minLength && length <= it.maxLength;
        } else {
            valid = false;
        }

        if (valid) {
            ChainableConsumer<String> valueRef = vm.valueRef;
            StringBuilder newVal = new StringBuilder(code);

            // Left-pad the code with zeros up to the maximum length.
            while (newVal.length() < vm.keyboardController.maxLength) {
                newVal.insert(0, "0");
            }

            // Valid codes are never longer than maxLength, so padding only lengthens them: with
            // maxLength 6, "123" becomes "000123" and "123456" passes unchanged.
            valueRef.accept(newVal.toString());
        } else {
            vm.host.showContinueDialog(vm.getString(R.string.code_manager_error_dialog_title),
                    vm.getString(R.string.code_manager_error_dialog_content), false,
                    vm.host::dismissProgressDialog);
        }
    }
}
