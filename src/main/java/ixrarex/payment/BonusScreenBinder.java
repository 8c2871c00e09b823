/*
 * Binds a bonus screen model to the fragment's views. render casts the model to LinkedInfo and
 * looks up eleven child views of the controller's root view by id, in a fixed order. It fills four
 * text views from the info's fields and attaches click listeners to the saving and spend buttons.
 * Lookups stop at the first missing view, and a NullPointerException naming that view's resource
 * is thrown. Both listeners receive this binder, whose public interactor field holds the Listener4
 * given to the constructor.
 */
package ixrarex.payment;

import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import ru.fenvavo.softpos.alfaru.R;

public class BonusScreenBinder implements BonusRenderer {
    public final Listener4 interactor;

    @Override
    public void render(AnimationFragment controller, BonusScreenModel model) {
        // The cast throws ClassCastException if this renderer is handed any BonusScreenModel that
        // is not a LinkedInfo.
        LinkedInfo info = (LinkedInfo) model;

        View view = controller.getView();
        // i is reassigned before every lookup. When a lookup returns null, i still holds the id of
        // the absent view, and the error message below uses it.
        int i = R.id.amount_in_currency_description;
        TextView amountDescriptionText = view.findViewById(i);
        if (amountDescriptionText != null) {
            i = R.id.amount_in_currency_text;
            TextView amountInCurrencyText = view.findViewById(i);
            if (amountInCurrencyText != null) {
                i = R.id.begin_guideline;
                Guideline beginGuideline = view.findViewById(i);
                if (beginGuideline != null) {
                    i = R.id.bonuses_amount_text;
                    TextView bonusesAmountText = view.findViewById(i);
                    if (bonusesAmountText != null) {
                        i = R.id.end_guideline;
                        Guideline endGuideline = view.findViewById(i);
                        if (endGuideline != null) {
                            i = R.id.go_bonuses_amount_in_bonuses_container;
                            LinearLayout bonusesContainer = view.findViewById(i);
                            if (bonusesContainer != null) {
                                i = R.id.go_bonuses_amount_in_currency_container;
                                LinearLayout amountInCurrencyContainer = view.findViewById(i);
                                if (amountInCurrencyContainer != null) {
                                    i = R.id.go_bonuses_total_amount_container;
                                    LinearLayout totalAmountContainer = view.findViewById(i);
                                    if (totalAmountContainer != null) {
                                        i = R.id.savingBonusesButton;
                                        Button savingBonusesButton = view.findViewById(i);
                                        if (savingBonusesButton != null) {
                                            i = R.id.spendBonusesButton;
                                            Button spendBonusesButton = view.findViewById(i);
                                            if (spendBonusesButton != null) {
                                                i = R.id.total_amount_text;
                                                TextView totalAmountText = view.findViewById(i);
                                                if (totalAmountText != null) {

                                                    // The root view itself must be a ConstraintLayout.
                                                    // If it is another view type, this cast throws
                                                    // ClassCastException, even after every lookup has
                                                    // succeeded.
                                                    ConstraintLayout rootView = (ConstraintLayout) view;

                                                    // Field mapping: third goes to the currency
                                                    // description, second to the currency amount, first
                                                    // to the bonus amount and name to the total.
                                                    amountDescriptionText.setText(info.third);
                                                    amountInCurrencyText.setText(info.second);
                                                    bonusesAmountText.setText(info.first);
                                                    totalAmountText.setText(info.name);


                                                    // The saving listener gets only the binder, while
                                                    // the spend listener below also gets the model info.
                                                    savingBonusesButton.setOnClickListener(new PayClickListener(this));

                                                    spendBonusesButton.setOnClickListener(new AmountClickListener(this, info));

                                                    // This is the only normal exit. Falling through to
                                                    // the lines below means one of the nested null
                                                    // checks failed.
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the failed id into its full package:type/entry name for the
        // exception text.
        String resName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }

    public BonusScreenBinder(Listener4 interactor) {
        this.interactor = interactor;
    }
}
