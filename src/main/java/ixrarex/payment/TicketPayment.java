package ixrarex.payment;

import java.util.List;

/**
 * A ticket's payment as the built-in (WangPOS) printer reads it: the goods lines paid for, read
 * as its amount (GoodsListConverter2 turns them into the printer's goods).
 */
public class TicketPayment {

    public final List<TransactionRequest3> amount;

    public TicketPayment(List<TransactionRequest3> amount) {
        this.amount = amount;
    }
}
