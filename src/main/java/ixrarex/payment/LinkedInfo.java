/*
 * List item for the card-transaction bonus screen that holds a name, an amount and three strings,
 * all fixed at construction. Its layout is fragment_card_transaction_go_bonuses.
 */
package ixrarex.payment;

import ru.fenvavo.softpos.alfaru.R;

public class LinkedInfo extends ListItem implements BonusScreenModel {
    public final String name;
    /**
     * Kept as a raw long; the static format helper renders such a value with a chosen number of
     * fraction digits and separator.
     */
    public final long amount;
    public final String first;
    public final String second;
    public final String third;

    public LinkedInfo(String name, long amount, String first, String second, String third) {
        this.name = name;
        this.amount = amount;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Delegates to DialogUtils.formatAmount with the given fraction digits and separator character.
     */
    public static String format(long amount, int fraction, char separator) {
        return DialogUtils.formatAmount(amount, fraction, separator);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_card_transaction_go_bonuses;
    }
}
