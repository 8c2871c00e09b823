package ixrarex.payment;

/**
 * What the reader reports when a card transaction completes: the advice it asks for, the state of
 * its processing, the card data read and the cryptogram it produced.
 */
public class TransactionEvent {

    public AdviceStatus advice;
    public CardReaderProcessState processState;
    public CardData cardData;
    public String cryptogram;
    public String comment;

    @Override
    public String toString() {
        return "TransactionEvent{advice=" + advice + ", processState=" + processState
                + ", cardData=" + cardData + ", comment=" + comment + '}';
    }
}
