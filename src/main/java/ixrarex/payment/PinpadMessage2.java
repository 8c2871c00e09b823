/*
 * Pinpad message keys, each declared with a text. They cover PIN entry prompts, card presentation
 * statuses, results, a greeting, currency labels and scanning states.
 */
package ixrarex.payment;

public enum PinpadMessage2 {
    /**
     * PIN prompts, including the remaining offline tries from 1 to 4.
     */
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
     * A single text carrying all three bottom button labels.
     */
    AisinoA90DefaultBottomButtonsText("Cancel Clear Done"),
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
     * Eight currency labels, whose texts repeat the constant names.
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
    AisinoPinpadScanningCompleted("PinpadScanningCompleted");

    private PinpadMessage2(String text) {
    }
}
