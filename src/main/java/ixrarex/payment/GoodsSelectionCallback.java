/*
 * Receives a list of selected TransactionRequest3 goods entries.
 */
package ixrarex.payment;

import java.util.List;

public interface GoodsSelectionCallback {
    void onGoodsSelected(List<TransactionRequest3> list);
}
