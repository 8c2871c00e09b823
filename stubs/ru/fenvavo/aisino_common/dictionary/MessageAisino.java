// Stand-in for the Aisino/Vanstone reader library, common part (ru.fenvavo.aisino_common): the messages the PIN pad screen shows.
package ru.fenvavo.aisino_common.dictionary;

public enum MessageAisino {
    unknown,
    AisinoPinpadAmountHint,
    AisinoPinpadCompleted,
    AisinoPinpadDeclined,
    AisinoPinpadStatusUseChip,
    AisinoPinpadStatusRemoveCard,
    AisinoPinpadStatusTapCard,
    AisinoPinpadStatusSwipeCard,
    AisinoPinpadStatusInsertCard,
    AisinoPinpadStatusInsertOrSwipeCard,
    AisinoPinpadStatusTapOrSwipeCard,
    AisinoPinpadStatusInsertOrTapCard,
    AisinoPinpadStatusInsertOrTapOrSwipeCard,
    AisinoPinpadStatusCompleteMobileInstructions,
    AisinoPinpadGreeting,
    RubCurrency,
    BynCurrency,
    UsdCurrency,
    EurCurrency,
    KztCurrency,
    KwdCurrency,
    JpyCurrency,
    GelCurrency,
    AisinoPinpadScanning,
    AisinoPinpadScanningCompleted
}
