/*
 * Builds the bonus screen model from BonusData by formatting the total, the spent part and the
 * remaining part for the currency's decimal places. It pairs that model with a BonusScreenBinder
 * from getWriter.
 */
package ixrarex.payment;

import ru.fenvavo.softpos.alfaru.R;

/**
 * Builds the bonus screen model from BonusData. The amounts are in minor units, and
 * currency.exponent sets the decimal places.
 */
public class BonusInfoFactory implements ConfigCodec {

    public final BonusData context;
    public final Listener4 policy;

    public BonusInfoFactory(BonusData f, Listener4 view) {
        context = f;
        policy = view;
    }

    @Override
    public BonusScreenModel read(PanelData o) {
        char s = AppBase.getResourceString(R.string.currency_delimeter).charAt(0);
        String total = LinkedInfo.format(context.total, context.currency.exponent, s);
        long available = context.spent == null ? 0 : context.spent;
        long allowed = available;
        // allowed is spent capped at total. For example, total 15000 with spent 20000 gives
        // allowed 15000, and a null spent gives 0.
        if (allowed > context.total) allowed = context.total;
        String spent = LinkedInfo.format(allowed, context.currency.exponent, s);

        // The same cap is applied inline here, so with those numbers rest is 0, and with a null
        // spent rest equals total.
        String rest = LinkedInfo.format(context.total - (context.spent == null ? 0 : Math.min(context.spent, context.total)), context.currency.exponent, s);
        String title = AppBase.getResourceString(R.string.go_bonuses_amount_in_currency_title) + " " + context.currency.name;

        return new LinkedInfo(
                total,
                allowed,
                spent,
                rest,
                title
        );
    }

    @Override
    public BonusRenderer getWriter() {
        return new BonusScreenBinder(policy);
    }
}
