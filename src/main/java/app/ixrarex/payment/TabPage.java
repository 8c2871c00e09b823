package app.ixrarex.payment;

import ru.fenvavo.softpos.alfaru.R;

/**
 * The pages of the main screen's pager, in tab order; titleRes is 0 for a page without a title.
 */
public enum TabPage {
    PAYMENT(R.string.operation_localization_utils_payment),
    OPERATIONS(R.string.operations),
    SHOWCASE(0);

    public final int titleRes;

    TabPage(int titleRes) {
        this.titleRes = titleRes;
    }
}
