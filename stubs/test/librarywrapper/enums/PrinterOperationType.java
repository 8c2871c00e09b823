// Stand-in for the Shtrih fiscal printer wrapper (test.librarywrapper): the kind of fiscal receipt (the app names no kind;
// the type only appears in a builder's signature).
package test.librarywrapper.enums;

public enum PrinterOperationType {
}
