/*
 * Builds a fixed table of pinpad display strings, keyed first by language and then by message,
 * filled once in the constructor. Callers fetch text with get(language).get(message). The outer
 * map is a plain HashMap, so entries can still be replaced or added after construction. Each inner
 * map uses double-brace initialization, which creates an anonymous HashMap subclass whose instance
 * initializer runs the put calls.
 */
package ixrarex.payment;

import java.util.HashMap;

/**
 * The outer key is Language2 and each value is a separate inner map; a language not put here makes
 * get return null, and calling get on that null inner map throws NullPointerException.
 */
public final class LocalizedMessages extends HashMap<Language2, HashMap<PinpadMessage, String>> {
    public LocalizedMessages() {
        super();
        // The english map has no AisinoA90DefaultBottomButtonsText entry, so looking that message
        // up for english yields null while the other two languages return a string.
        put(Language2.english, new HashMap<PinpadMessage, String>() {{
            put(PinpadMessage.AisinoA90OfflinePin, "Please enter offline PIN");
            // The Remain variants cover one to four tries left; the caller picks the key matching
            // the count, and no entry here covers five or more.
            put(PinpadMessage.AisinoA90OfflinePinRemain1, "Please enter offline PIN (Last try)");
            put(PinpadMessage.AisinoA90OfflinePinRemain2, "Please enter offline PIN (Remain: 2)");
            put(PinpadMessage.AisinoA90OfflinePinRemain3, "Please enter offline PIN (Remain: 3)");
            put(PinpadMessage.AisinoA90OfflinePinRemain4, "Please enter offline PIN (Remain: 4)");
            put(PinpadMessage.AisinoA90OnlinePin, "Please enter online PIN");
            put(PinpadMessage.AisinoA90CompletingTransaction, "Complete transaction");
            put(PinpadMessage.AisinoA90ContactlessMessage, "Please tap card");
            put(PinpadMessage.AisinoA90ContactMessage, "Please insert card");
            put(PinpadMessage.AisinoA90ReadSuccess, "Read success");
            put(PinpadMessage.AisinoA90InputPWD, "Please input PWD");


            put(PinpadMessage.AisinoPinpadAmountHint, "");
            // Currency labels are keyed by PinpadMessage values rather than by numeric currency
            // code, so adding a currency means adding an entry here in every language map.
            put(PinpadMessage.RubCurrency, "RUB");
            put(PinpadMessage.BynCurrency, "BYN");
            put(PinpadMessage.UsdCurrency, "USD");
            put(PinpadMessage.EurCurrency, "EUR");
            put(PinpadMessage.KztCurrency, "KZT");
            put(PinpadMessage.KwdCurrency, "KWD");
            put(PinpadMessage.JpyCurrency, "JPY");
            put(PinpadMessage.GelCurrency, "GEL");

            // Final status strings; AisinoPinpadScanningCompleted and AisinoA90ReadSuccess are
            // distinct keys even though the russian map gives both the same text.
            put(PinpadMessage.AisinoPinpadCompleted, "APPROVED");
            put(PinpadMessage.AisinoPinpadDeclined, "DECLINED");
            put(PinpadMessage.AisinoPinpadScanning, "Scanning...");
            put(PinpadMessage.AisinoPinpadScanningCompleted, "Success");
        }});

        // The turkmen map carries the same Russian-language strings as the russian map below,
        // entry for entry; changing one leaves the other as it was.
        put(Language2.turkmen, new HashMap<PinpadMessage, String>() {{
            put(PinpadMessage.AisinoA90OfflinePin, "Введите офлайн Введите ПИН");
            put(PinpadMessage.AisinoA90OfflinePinRemain1, "Введите ПИН (Последняя попытка)");
            put(PinpadMessage.AisinoA90OfflinePinRemain2, "Введите ПИН (Осталось попыток: 2)");
            put(PinpadMessage.AisinoA90OfflinePinRemain3, "Введите ПИН (Осталось попыток: 3)");
            put(PinpadMessage.AisinoA90OfflinePinRemain4, "Введите ПИН (Осталось попыток: 4)");
            put(PinpadMessage.AisinoA90OnlinePin, "Введите ПИН");
            put(PinpadMessage.AisinoA90CompletingTransaction, "Завершить транзакцию");
            put(PinpadMessage.AisinoA90ContactlessMessage, "Предъявите карту");
            put(PinpadMessage.AisinoA90ContactMessage, "Предъявите карту");
            put(PinpadMessage.AisinoA90ReadSuccess, "Успешно");
            put(PinpadMessage.AisinoA90InputPWD, "Пожалуйста, введите PWD");
            // This key exists only in the turkmen and russian maps; its value is one string
            // holding three button labels separated by spaces.
            put(PinpadMessage.AisinoA90DefaultBottomButtonsText, "Отмена Очистить Готово");

            put(PinpadMessage.AisinoPinpadAmountHint, "");
            put(PinpadMessage.RubCurrency, "РУБ");
            put(PinpadMessage.BynCurrency, "БЕЛ.РУБ");
            put(PinpadMessage.UsdCurrency, "USD");
            put(PinpadMessage.EurCurrency, "EUR");
            // Local currency labels differ from the english map here, while USD, EUR, KWD and JPY
            // keep the Latin codes.
            put(PinpadMessage.KztCurrency, "ТГ");
            put(PinpadMessage.KwdCurrency, "KWD");
            put(PinpadMessage.JpyCurrency, "JPY");
            put(PinpadMessage.GelCurrency, "ЛАРИ");

            put(PinpadMessage.AisinoPinpadCompleted, "ПОДТВЕРЖДЕНО");
            put(PinpadMessage.AisinoPinpadDeclined, "ОТКЛОНЕНО");
            put(PinpadMessage.AisinoPinpadScanning, "Скан...");
            put(PinpadMessage.AisinoPinpadScanningCompleted, "Успешно");
        }});

        put(Language2.russian, new HashMap<PinpadMessage, String>() {{
            put(PinpadMessage.AisinoA90OfflinePin, "Введите офлайн Введите ПИН");
            put(PinpadMessage.AisinoA90OfflinePinRemain1, "Введите ПИН (Последняя попытка)");
            put(PinpadMessage.AisinoA90OfflinePinRemain2, "Введите ПИН (Осталось попыток: 2)");
            put(PinpadMessage.AisinoA90OfflinePinRemain3, "Введите ПИН (Осталось попыток: 3)");
            put(PinpadMessage.AisinoA90OfflinePinRemain4, "Введите ПИН (Осталось попыток: 4)");
            put(PinpadMessage.AisinoA90OnlinePin, "Введите ПИН");
            put(PinpadMessage.AisinoA90CompletingTransaction, "Завершить транзакцию");
            put(PinpadMessage.AisinoA90ContactlessMessage, "Предъявите карту");
            put(PinpadMessage.AisinoA90ContactMessage, "Предъявите карту");
            put(PinpadMessage.AisinoA90ReadSuccess, "Успешно");
            put(PinpadMessage.AisinoA90InputPWD, "Пожалуйста, введите PWD");
            put(PinpadMessage.AisinoA90DefaultBottomButtonsText, "Отмена Очистить Готово");

            put(PinpadMessage.AisinoPinpadAmountHint, "");
            put(PinpadMessage.RubCurrency, "РУБ");
            put(PinpadMessage.BynCurrency, "БЕЛ.РУБ");
            put(PinpadMessage.UsdCurrency, "USD");
            put(PinpadMessage.EurCurrency, "EUR");
            put(PinpadMessage.KztCurrency, "ТГ");
            put(PinpadMessage.KwdCurrency, "KWD");
            put(PinpadMessage.JpyCurrency, "JPY");
            put(PinpadMessage.GelCurrency, "ЛАРИ");

            put(PinpadMessage.AisinoPinpadCompleted, "ПОДТВЕРЖДЕНО");
            put(PinpadMessage.AisinoPinpadDeclined, "ОТКЛОНЕНО");
            put(PinpadMessage.AisinoPinpadScanning, "Скан...");
            put(PinpadMessage.AisinoPinpadScanningCompleted, "Успешно");
        }});
    }
}
