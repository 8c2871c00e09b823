/*
 * Picks a card reader id for ReaderSelector: findReaderId returns the first list entry accepted by
 * a PrefixMatcher built from the given string, or null.
 */
package ixrarex.payment;

import java.util.List;

public abstract class TokenResolver extends ReaderSelector {
    @Override
    public String findReaderId(List<String> list, String str) {
        ObservableStream stream = RxPlugins.stream(list);
        Object findFirst = ((ReferencePipeline) ((ReferencePipeline) stream).filter(new PrefixMatcher(str))).findFirst().value;
        return findFirst == null ? null : (String) findFirst;
    }

    @Override
    public String getReaderId() {
        // The current reader id comes from the stored selected-card-reader preference.
        return this.preferences.getSelectedCardReader();
    }

    @Override
    public void chooseReader(List<String> list, String str) {
        // A non-null id is selected; null clears the presenter's items and cancels the view. The
        // list argument is ignored, here and in selectFirstReader.
        if (str != null) {
            selectReader(str);
            return;
        }
        this.presenter.clearItems();
        ((InterfaceManager) this.view).cancel();
    }

    @Override
    public void selectFirstReader(List<String> list, String str) {
        if (str == null) {
            this.presenter.clearItems();
            ((InterfaceManager) this.view).cancel();
            return;
        }
        selectReader(str);
    }

    public TokenResolver(PaymentMarker paymentMarker, SessionStore sessionStore, TransactionController transactionController, ItemListView itemListView) {
        super(paymentMarker, sessionStore, transactionController, itemListView);
    }
}
