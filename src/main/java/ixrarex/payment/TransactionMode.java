package ixrarex.payment;

/*
* 3 available transaction modes to decide type of transaction:
* 1. GENERAL
* 2. ORIGINAL
* 3. MANUAL
* */
public enum TransactionMode {

    /**
     * Declaration order fixes ordinal() and compareTo, so reordering changes both.
     */
    GENERAL,
    ORIGINAL,
    MANUAL,
}
