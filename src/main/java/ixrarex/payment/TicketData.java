package ixrarex.payment;

/**
 * What a ticket print carries to the Aisino printer.
 */
public interface TicketData {
}
