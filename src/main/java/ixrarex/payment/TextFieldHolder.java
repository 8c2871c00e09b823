/*
 * Shows text in a text field row by casting the holder's view to TextFieldView and setting its
 * text view.
 */
package ixrarex.payment;

/**
 * Default field holder
 */
public class TextFieldHolder extends FieldViewHolder {

    public TextFieldHolder(FormField inputField) {
        super(inputField);
    }

    @Override
    public void showText(String text) {
        TextFieldView field = (TextFieldView) view;
        field.textView.setText(text);
    }
}
