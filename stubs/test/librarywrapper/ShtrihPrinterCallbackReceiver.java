// Stand-in for the Shtrih fiscal printer wrapper (test.librarywrapper): the printer's answers. The app's receiver
// implements none of its events and nothing in the tree prints through the wrapper, so it declares none.
package test.librarywrapper;

public interface ShtrihPrinterCallbackReceiver {
}
