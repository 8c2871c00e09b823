// Stand-in for the Shtrih fiscal printer wrapper (test.librarywrapper): the printer's answers. Every event has an
// empty default, like a listener adapter: the app overrides those it needs.
package test.librarywrapper;

public interface ShtrihPrinterCallbackReceiver {
    default void onPrinted(int documentNumber) {
    }

    default void onError(String message) {
    }
}
