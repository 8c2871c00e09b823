package ixrarex.payment;

/**
 * What a card instruction screen is built from: the reader type, plus the operation, the reader's
 * current step, the entry mode, the amount entry and the card read so far.
 */
public class InstructionRequest extends PanelData {
    public CardOperationType operationType;
    public CardReaderStatus step;
    public Integer entryMode;
    public TimedEntry timedEntry;
    public CardData card;
}
