/*
 * Holds pinpad prompt texts per language. The constructor fills tables for English, Turkmenian and
 * Russian, each keyed by the same 25 PinpadMessage2 constants. These cover PIN prompts with tries
 * left, card prompts, button captions, an amount hint, eight currency labels, and result and
 * scanning texts. A language without a table yields null from get. The inner tables are anonymous
 * HashMap subclasses filled in instance initializers, so each keeps a reference to this outer map.
 */
package ixrarex.payment;

import static ixrarex.payment.PinpadMessage2.*;

import java.util.HashMap;

public class PinpadMessages extends HashMap<Language4, HashMap<PinpadMessage2, String>> {

    public PinpadMessages() {
        super();

        // In English every message has text except the amount hint and all currency labels, which
        // are empty.
        put(Language4.English, new HashMap<PinpadMessage2, String>() {{

            put(AisinoA90OfflinePin, "Please enter offline PIN");
            // The Remain keys carry the number of PIN tries left; one try left reads as last try.
            put(AisinoA90OfflinePinRemain1, "Please enter offline PIN (Last try)");
            put(AisinoA90OfflinePinRemain2, "Please enter offline PIN (Remain: 2)");
            put(AisinoA90OfflinePinRemain3, "Please enter offline PIN (Remain: 3)");
            put(AisinoA90OfflinePinRemain4, "Please enter offline PIN (Remain: 4)");
            put(AisinoA90OnlinePin, "Please enter online PIN");
            put(AisinoA90CompletingTransaction, "Complete transaction");
            put(AisinoA90ContactlessMessage, "Please tap card");
            put(AisinoA90ContactMessage, "Please insert card");
            put(AisinoA90ReadSuccess, "Read success");
            put(AisinoA90InputPWD, "enter pin");
            // Three button captions in one space-separated string: cancel, clear, done.
            put(AisinoA90DefaultBottomButtonsText, "Cancel Clear Done");

            // The amount hint is empty in all three tables.
            put(AisinoPinpadAmountHint, "");

            put(RubCurrency, "");
            put(BynCurrency, "");
            put(UsdCurrency, "");
            put(EurCurrency, "");
            put(KztCurrency, "");
            put(KwdCurrency, "");
            put(JpyCurrency, "");
            put(GelCurrency, "");

            put(AisinoPinpadCompleted, "APPROVED");
            put(AisinoPinpadDeclined, "DECLINED");
            put(AisinoPinpadScanning, "Scanning...");
            put(AisinoPinpadScanningCompleted, "Success");
        }});

        // The Turkmenian table holds exactly the same Russian-language strings as the Russian
        // table below, so a change to one is not seen in the other.
        put(Language4.Turkmenian, new HashMap<PinpadMessage2, String>() {{

            put(AisinoA90OfflinePin, "Пожалуйста, введите офлайн PIN");
            put(AisinoA90OfflinePinRemain1, "Пожалуйста, введите офлайн PIN (Последняя попытка)");
            put(AisinoA90OfflinePinRemain2, "Пожалуйста, введите офлайн PIN (Осталось попыток: 2)");
            put(AisinoA90OfflinePinRemain3, "Пожалуйста, введите офлайн PIN (Осталось попыток: 3)");
            put(AisinoA90OfflinePinRemain4, "Пожалуйста, введите офлайн PIN (Осталось попыток: 4)");
            put(AisinoA90OnlinePin, "Пожалуйста, введите онлайн PIN");
            put(AisinoA90CompletingTransaction, "Завершить транзакцию");
            // Unlike English, the contactless and contact prompts share one text, which asks to
            // present the card.
            put(AisinoA90ContactlessMessage, "Предъявите карту");
            put(AisinoA90ContactMessage, "Предъявите карту");
            // Read success is empty here though English has text for it.
            put(AisinoA90ReadSuccess, "");
            put(AisinoA90InputPWD, "введите пин");
            put(AisinoA90DefaultBottomButtonsText, "Отмена Очистить Готово");

            put(AisinoPinpadAmountHint, "");

            put(RubCurrency, "");
            // Among currencies only the BYN key has a label.
            put(BynCurrency, "БЕЛ.РУБ");
            put(UsdCurrency, "");
            put(EurCurrency, "");
            put(KztCurrency, "");
            put(KwdCurrency, "");
            put(JpyCurrency, "");
            put(GelCurrency, "");

            // Approval, decline and scanning texts are empty here, unlike English.
            put(AisinoPinpadCompleted, "");
            put(AisinoPinpadDeclined, "");
            put(AisinoPinpadScanning, "");
            put(AisinoPinpadScanningCompleted, "");
        }});

        // Russian table; its empty entries fall on the same keys as in the Turkmenian one.
        put(Language4.Russian, new HashMap<PinpadMessage2, String>() {{

            put(AisinoA90OfflinePin, "Пожалуйста, введите офлайн PIN");
            put(AisinoA90OfflinePinRemain1, "Пожалуйста, введите офлайн PIN (Последняя попытка)");
            put(AisinoA90OfflinePinRemain2, "Пожалуйста, введите офлайн PIN (Осталось попыток: 2)");
            put(AisinoA90OfflinePinRemain3, "Пожалуйста, введите офлайн PIN (Осталось попыток: 3)");
            put(AisinoA90OfflinePinRemain4, "Пожалуйста, введите офлайн PIN (Осталось попыток: 4)");
            put(AisinoA90OnlinePin, "Пожалуйста, введите онлайн PIN");
            put(AisinoA90CompletingTransaction, "Завершить транзакцию");
            put(AisinoA90ContactlessMessage, "Предъявите карту");
            put(AisinoA90ContactMessage, "Предъявите карту");
            put(AisinoA90ReadSuccess, "");
            put(AisinoA90InputPWD, "введите пин");
            put(AisinoA90DefaultBottomButtonsText, "Отмена Очистить Готово");

            put(AisinoPinpadAmountHint, "");

            put(RubCurrency, "");
            put(BynCurrency, "БЕЛ.РУБ");
            put(UsdCurrency, "");
            put(EurCurrency, "");
            put(KztCurrency, "");
            put(KwdCurrency, "");
            put(JpyCurrency, "");
            put(GelCurrency, "");

            put(AisinoPinpadCompleted, "");
            put(AisinoPinpadDeclined, "");
            put(AisinoPinpadScanning, "");
            put(AisinoPinpadScanningCompleted, "");
        }});

    }

}
