/*
 * Picks a reader from the offered list. If the stored reader id is found there, that reader is
 * selected at once. If an id was stored but is not in the list, the stored reader info, last
 * transaction and reversal data are cleared, the view's readers are cleared and the view is
 * cancelled. With no stored id, the list is shown for a choice.
 */
package ixrarex.payment;

import java.util.List;

public class TerminalSelectionHandler extends TokenResolver {

    public TerminalSelectionHandler(PaymentMarker context, SessionStore os, TransactionController coroutineContext, ItemListView presenter) {
        super(context, os, coroutineContext, presenter);
    }

    @Override
    public void showReaders(List<String> readers) {
        String readerId = getReaderId();
        String foundReader = super.findReaderId(readers, readerId);
        if (foundReader != null) {
            selectReader(foundReader);
        } else {
            if (DialogUtils.isFilled(readerId)) {
                LastTransactionStore.getInstance().setInformationReader(null, null);
                LastTransactionStore.getInstance().setLastTransaction(null);
                LastTransactionStore.getInstance().setLastReversalData(null);
                ((ReaderView) presenter).clearReaders();
                ((InterfaceManager) view).cancel();
            } else {
                presenter.showTags(readers);
            }
        }
    }

}
