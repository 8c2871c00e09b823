// Stand-in for the Spire Bluetooth PIN pad library (ru.fenvavo.util.spirelib): the terminal's decision on a swiped card.
package ru.fenvavo.util.spirelib.api.enums;

public enum SpireSwipedTransactionResult {
    APPROVED,
    DECLINED
}
