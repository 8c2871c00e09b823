/*
 * Turns each tagged pattern into a form field, choosing the view factory from the pattern's rule,
 * and gives every field the builder's listener. Once all fields exist, their views are added to
 * the given container in item order. The fields stay in fields so callers can reach them after
 * construction.
 */
package ixrarex.payment;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class ButtonListBuilder {

    public PreferencesWriter listener;

    public List<FormField> fields = new ArrayList<>();

    public ViewGroup container;

    public ButtonListBuilder(Context context, LinearLayout container, List<TaggedPattern> items) {
        for (TaggedPattern value : items) {
            FormField cardView;
            FieldViewFactory factory;
            // The rule picks the factory: spinner, edit text or check box view.
            switch (value.createRule()) {
                case SPINNER:
                    factory = new ViewFactory();
                    cardView = factory.createView(context, value);
                    break;
                case EDITTEXT:
                    factory = new SessionViewFactory();
                    cardView = factory.createView(context, value);
                    break;
                case CHECKBOX:
                    factory = new CardViewFactory();
                    cardView = factory.createView(context, value);
                    break;
                default:
                    cardView = null;
                    break;
            }
            // Copies whatever listener holds at this moment; assigning listener later does not
            // reach fields already built.
            cardView.listener = listener;
            fields.add(cardView);
        }
        this.container = container;
        for (FormField cardView : fields) {
            container.addView(cardView.view);
        }
    }
}
