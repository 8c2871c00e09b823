package ixrarex.payment;

import java.io.Serializable;

/**
 * How the session's card was entered: manualEntry is set when it was swiped or keyed rather than
 * read from its chip (the error texts then speak of a swiped card, CardErrorType.buildMessage).
 */
public class CardInput implements Serializable {
    public boolean manualEntry;
}
