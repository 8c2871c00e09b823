package ixrarex.payment;

/**
 * Holds one form field (a "view" as FieldViewFactory.createView makes it) and shows a text in it;
 * each kind of field shows the text its own way.
 */
public abstract class FieldViewHolder {
    public final FormField view;

    public FieldViewHolder(FormField view) {
        this.view = view;
    }

    public abstract void showText(String text);
}
