// Stand-in for the Aisino built-in fiscal printer library (ru.fenvavo.aisinoprinterlib): the printer's events. Every event has an empty default, like a listener
// adapter: the app overrides those it needs.
package ru.fenvavo.aisinoprinterlib;

public interface AisinoExternalCallbackReceiver {
    /** A document has been printed; text is what went on paper. */
    default void onPrinted(String text) {
    }

    default void onPrintError(String message) {
    }
}
