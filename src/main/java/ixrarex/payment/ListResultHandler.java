/*
 * Chooses a card reader from a discovered list: when the remembered reader id is among them it is
 * selected directly, a remembered id that is missing wipes the stored last-transaction data,
 * clears the readers and cancels, and with no remembered id the whole list is offered.
 */
package ixrarex.payment;

import java.util.List;

public class ListResultHandler extends ReaderSelector {
    public ListResultHandler(PaymentMarker marker, SessionStore sessionStore, TransactionController controller, ItemListView listView) {
        super(marker, sessionStore, controller, listView);
    }

    @Override
    public void showReaders(List<String> readerIds) {
        String readerId = this.getReaderId();
        String matchedId = this.findReaderId(readerIds, readerId);
        if (matchedId != null) {
            this.selectReader(matchedId);
        } else if (DialogUtils.isFilled(readerId)) {
            LastTransactionStore.getInstance().setInformationReader(null, null);
            LastTransactionStore.getInstance().setLastTransaction(null);
            LastTransactionStore.getInstance().setLastReversalData(null);
            ((ReaderView) this.presenter).clearReaders();
            ((InterfaceManager) this.view).cancel();
        } else {
            this.onReadersFound(readerIds, null);
        }

    }
}
