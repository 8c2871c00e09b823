/*
 * Builds a session state from the swipe data, terminal info and config in the Track 2 tag format,
 * then returns its expiry-check result.
 */
package ixrarex.payment;

public class Track2Processor implements CardDataProcessor {

    @Override
    public TerminalError process(CardData2 cardData, TerminalContext terminal, SwipeSettings swipe) {
        SessionState state = new SessionState(swipe.data, TerminalInfo2.of(terminal.rawData),
                TagFormat.Track2DataTagFormat, swipe.config);
        ExpiryChecker checker = new ExpiryChecker(state);
        return checker.checkExpiry();
    }
}
