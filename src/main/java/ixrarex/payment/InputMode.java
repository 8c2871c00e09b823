package ixrarex.payment;

/*
 * 4 available input modes:
* 1. AUTO
* 2. TEXT
* 3. BYTE
* 4. NUMERIC
* */
public enum InputMode {

    /**
     * Declaration order fixes ordinal() and compareTo, so reordering changes both.
     */
    AUTO,

    TEXT,

    BYTE,

    NUMERIC,
}
