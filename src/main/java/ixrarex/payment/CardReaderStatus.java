package ixrarex.payment;

/**
 * What the card flow screen shows about the card: what happened to it, what the cardholder is
 * asked to do, and that it was read. The first sixteen follow the reader's card states
 * (FlowState CARD_INSERTED to PRESENT_CARD) in the same order.
 */
public enum CardReaderStatus {
    CARD_INSERTED,
    CARD_TAPPED,
    CARD_SWIPED,
    REMOVE_CARD,
    COMPLETE_MOBILE_INSTRUCTION,
    INSERT_CARD,
    TAP_CARD,
    TAP_CARD_AGAIN,
    SWIPE_CARD,
    INSERT_OR_TAP_CARD,
    INSERT_OR_SWIPE_CARD,
    TAP_OR_SWIPE_CARD,
    INSERT_OR_TAP_OR_SWIPE_CARD,
    USE_CHIP,
    CARD_PRESENTED,
    PRESENT_CARD,
    CARD_READ_SUCCESSFULLY
}
