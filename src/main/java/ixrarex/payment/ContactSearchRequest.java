/*
 * Card search restricted to the contact reader. State and configuration are forced to CONTACT, the
 * response completes the proxy callback with null, and neither contactless support nor an amount
 * is required.
 */
package ixrarex.payment;

import android.content.Context;

import java.util.List;

public class ContactSearchRequest extends CardSearchRequest {

    public ContactSearchRequest(Context context,
                                TerminalListener terminalListener) {
        super(context, terminalListener);
        this.readerState = ReaderState.CONTACT;
    }

    @Override
    public void applyConfig(List<TransactionParams2> list1,
        List<TransactionParams2> list2,
        TransactionDefaults cg,
        ReaderCallback callback) {
        // Set before delegating, so the superclass applies the config with the contact type
        // already chosen.
        cg.contactType = ReaderState.CONTACT;
        super.applyConfig(list1, list2, cg, callback);
    }

    @Override
    public void handleResponse(ReaderCallback callback) {
        // The callback must be a ProxyCallback, or the cast below throws.
        this.readerState = ReaderState.CONTACT;
        ((ProxyCallback) callback).onComplete(null);
    }

    @Override
    public boolean supportsContactless() {
        return false;
    }

    @Override
    public boolean isAmountRequired() {
        return false;
    }
}
