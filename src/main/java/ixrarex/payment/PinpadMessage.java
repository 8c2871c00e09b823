/*
 * Lists pinpad display messages and currency keys, each written with a raw text. The constructor
 * stores nothing, so a constant carries only its name and ordinal; the raw text cannot be read
 * back from it.
 */
package ixrarex.payment;

public enum PinpadMessage {
    unknown("unknown"),
    AisinoA90OnlinePin("OnlinePin"),
    AisinoA90OfflinePin("OfflinePin"),
    AisinoA90OfflinePinRemain1("OfflinePinRemain1"),
    AisinoA90OfflinePinRemain2("OfflinePinRemain2"),
    AisinoA90OfflinePinRemain3("OfflinePinRemain3"),
    AisinoA90OfflinePinRemain4("OfflinePinRemain4"),
    AisinoA90ContactMessage("ContactMessage"),
    AisinoA90ContactlessMessage("ContactlessMessage"),
    AisinoA90CompletingTransaction("CompletingTransaction"),
    AisinoA90ReadSuccess("ReadSuccess"),
    AisinoA90InputPWD("InputPWD"),
    /**
     * One string carries three button labels separated by spaces.
     */
    AisinoA90DefaultBottomButtonsText("Cancel Clear Done"),
    /**
     * The text ends in a space, unlike the other messages.
     */
    AisinoPinpadAmountHint("Sum: "),
    AisinoPinpadCompleted("Completed"),
    AisinoPinpadDeclined("Declined"),
    AisinoPinpadStatusUseChip("Use chip"),
    AisinoPinpadStatusRemoveCard("Remove card"),
    AisinoPinpadStatusTapCard("Tap card"),
    AisinoPinpadStatusSwipeCard("Swipe card"),
    AisinoPinpadStatusInsertCard("Insert card"),
    AisinoPinpadStatusInsertOrSwipeCard("Insert or swipe card"),
    AisinoPinpadStatusTapOrSwipeCard("Tap or swipe card"),
    AisinoPinpadStatusInsertOrTapCard("Insert or tap card"),
    AisinoPinpadStatusInsertOrTapOrSwipeCard("Insert, tap or swipe card"),
    AisinoPinpadStatusCompleteMobileInstructions("Complete mobile instructions"),
    AisinoPinpadGreeting("WELCOME"),
    /**
     * These constants name currencies rather than screen messages.
     */
    RubCurrency("RubCurrency"),
    BynCurrency("BynCurrency"),
    UsdCurrency("UsdCurrency"),
    EurCurrency("EurCurrency"),
    KztCurrency("KztCurrency"),
    KwdCurrency("KwdCurrency"),
    JpyCurrency("JpyCurrency"),
    GelCurrency("GelCurrency"),
    AisinoPinpadScanning("PinpadScanning"),
    AisinoPinpadScanningCompleted("PinpadScanningCompleted"),
    ;

    /**
     * rawMsg is accepted and then dropped.
     */
    PinpadMessage(String rawMsg) {
    }
}
