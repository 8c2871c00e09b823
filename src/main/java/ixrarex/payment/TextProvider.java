/*
 * Produces display text for a given date entry.
 */
package ixrarex.payment;

/**
 * Поставщик текста.
 */
public interface TextProvider {

    CharSequence getText(DateEntry dateEntry);
}
