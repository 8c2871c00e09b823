package ixrarex.payment;

/**
 * The keys of the virtual PIN keyboard that a terminal configuration can style: the digit keys
 * and the pad's three function keys. Gson reads them by name from virtualKeyboardStylesMap.
 */
public enum KeyboardStyleKey {
    DIGIT,
    CANCEL,
    CLEAR,
    ENTER
}
