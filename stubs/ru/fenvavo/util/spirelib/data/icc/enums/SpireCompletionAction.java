// Stand-in for the Spire Bluetooth PIN pad library (ru.fenvavo.util.spirelib): what the terminal must still do after the reader completed a chip transaction.
package ru.fenvavo.util.spirelib.data.icc.enums;

public enum SpireCompletionAction {
    NO_REQUIRES
}
