package ixrarex.payment;

import android.view.View;

/**
 * The buttons of an operation's result screen that are switched on together once the result is
 * in (EnableButtonsAction): print the receipt, exit, and the exit image button, which a layout may
 * leave out (null).
 */
public class ResultScreenButtons {
    public final View printReceiptButton;
    public final View exitButton;
    public final View exitImageButton;

    public ResultScreenButtons(View printReceiptButton, View exitButton, View exitImageButton) {
        this.printReceiptButton = printReceiptButton;
        this.exitButton = exitButton;
        this.exitImageButton = exitImageButton;
    }
}
