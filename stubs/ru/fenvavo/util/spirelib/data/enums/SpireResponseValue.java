// Stand-in for the Spire Bluetooth PIN pad library (ru.fenvavo.util.spirelib): the terminal's answer when it completes a chip transaction.
package ru.fenvavo.util.spirelib.data.enums;

public enum SpireResponseValue {
    ABORT_OPERATION
}
