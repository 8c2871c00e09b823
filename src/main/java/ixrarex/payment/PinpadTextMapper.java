/*
 * Converts a RequestOptions2 into a TerminalConfig2. The request's localized pinpad texts are
 * re-keyed from its own language and message enums into Language2 and PinpadMessage maps and
 * wrapped in a PinpadDictionary. The id, name, version, type, mode, status and flags fields are
 * copied through a TerminalConfig2.Builder. Languages and messages are translated by ordinal, so
 * the result depends on the declaration order of Language4 and PinpadMessage2. Messages without a
 * matching case are dropped rather than stored.
 */
package ixrarex.payment;

import java.util.HashMap;
import java.util.Map;

public class PinpadTextMapper extends NullSafeConverter
{
    @Override
    public Object convert(Object input)
    {
        // The input must be a RequestOptions2, or the cast throws ClassCastException.
        RequestOptions2 param = (RequestOptions2) input;
        LocalizedTextSet entity = param.localizedTexts;

        // The outer map is keyed by target language, and each inner map by pinpad message.
        HashMap<Language2, HashMap<PinpadMessage, String>> texts =  new HashMap<>();

        for (Language4 lang : entity.messages.keySet())
        {
            // Any Language4 ordinal other than 1 or 2, including 0, falls back to english.
            Language2 key = Language2.english;
            // languages and messages are matched by their declaration order
            switch (lang.ordinal())
            {
                case 1:
                    key = Language2.turkmen;
                    break;

                case 2:
                    key = Language2.russian;
                    break;
            }

            // unknown serves only as the no-match marker and never reaches the output map.
            PinpadMessage unknown = PinpadMessage.unknown;

            HashMap<PinpadMessage, String> values =  new HashMap<>();
            for (Map.Entry<PinpadMessage2, String> code : entity.messages.get(lang).entrySet())
            {
                PinpadMessage msg = unknown;
                // Ordinals 0 to 35 each have a case; if a PinpadMessage2 constant is added or
                // reordered without updating this switch, its text is dropped or filed under the
                // wrong message.
                switch (code.getKey().ordinal())
                {
                    // Each of the ordinals 0 to 35 maps to a different PinpadMessage, so no inner
                    // entry can overwrite another.
                    case 0:
                        msg = PinpadMessage.AisinoA90OnlinePin;
                        break;

                    case 1:
                        msg = PinpadMessage.AisinoA90OfflinePin;
                        break;

                    case 2:
                        msg = PinpadMessage.AisinoA90OfflinePinRemain1;
                        break;

                    case 3:
                        msg = PinpadMessage.AisinoA90OfflinePinRemain2;
                        break;

                    case 4:
                        msg = PinpadMessage.AisinoA90OfflinePinRemain3;
                        break;

                    case 5:
                        msg = PinpadMessage.AisinoA90OfflinePinRemain4;
                        break;

                    case 6:
                        msg = PinpadMessage.AisinoA90ContactMessage;
                        break;

                    case 7:
                        msg = PinpadMessage.AisinoA90ContactlessMessage;
                        break;

                    case 8:
                        msg = PinpadMessage.AisinoA90CompletingTransaction;
                        break;

                    case 9:
                        msg = PinpadMessage.AisinoA90ReadSuccess;
                        break;

                    case 10:
                        msg = PinpadMessage.AisinoA90InputPWD;
                        break;

                    case 11:
                        msg = PinpadMessage.AisinoA90DefaultBottomButtonsText;
                        break;

                    case 12:
                        msg = PinpadMessage.AisinoPinpadAmountHint;
                        break;

                    case 13:
                        msg = PinpadMessage.AisinoPinpadCompleted;
                        break;

                    case 14:
                        msg = PinpadMessage.AisinoPinpadDeclined;
                        break;

                    case 15:
                        msg = PinpadMessage.AisinoPinpadStatusUseChip;
                        break;

                    case 16:
                        msg = PinpadMessage.AisinoPinpadStatusRemoveCard;
                        break;

                    case 17:
                        msg = PinpadMessage.AisinoPinpadStatusTapCard;
                        break;

                    case 18:
                        msg = PinpadMessage.AisinoPinpadStatusSwipeCard;
                        break;

                    case 19:
                        msg = PinpadMessage.AisinoPinpadStatusInsertCard;
                        break;

                    case 20:
                        msg = PinpadMessage.AisinoPinpadStatusInsertOrSwipeCard;
                        break;

                    case 21:
                        msg = PinpadMessage.AisinoPinpadStatusTapOrSwipeCard;
                        break;

                    case 22:
                        msg = PinpadMessage.AisinoPinpadStatusInsertOrTapCard;
                        break;

                    case 23:
                        msg = PinpadMessage.AisinoPinpadStatusInsertOrTapOrSwipeCard;
                        break;

                    case 24:
                        msg = PinpadMessage.AisinoPinpadStatusCompleteMobileInstructions;
                        break;

                    case 25:
                        msg = PinpadMessage.AisinoPinpadGreeting;
                        break;

                    // Cases 26 to 33 map to the currency entries.
                    case 26:
                        msg = PinpadMessage.RubCurrency;
                        break;

                    case 27:
                        msg = PinpadMessage.BynCurrency;
                        break;

                    case 28:
                        msg = PinpadMessage.UsdCurrency;
                        break;

                    case 29:
                        msg = PinpadMessage.EurCurrency;
                        break;

                    case 30:
                        msg = PinpadMessage.KztCurrency;
                        break;

                    case 31:
                        msg = PinpadMessage.KwdCurrency;
                        break;

                    case 32:
                        msg = PinpadMessage.JpyCurrency;
                        break;

                    case 33:
                        msg = PinpadMessage.GelCurrency;
                        break;

                    // Cases 34 and 35 come after the currencies in this switch.
                    case 34:
                        msg = PinpadMessage.AisinoPinpadScanning;
                        break;

                    case 35:
                        msg = PinpadMessage.AisinoPinpadScanningCompleted;
                        break;
                }

                // Example: a Language4 of ordinal 2 with message entries at ordinals 9 and 40
                // gives a russian map holding only the case-9 message; the ordinal-40 entry stays
                // unknown and is not put.
                if (msg != unknown) {
                    values.put(msg, code.getValue());
                }
            }
            // If two source languages map to the same target, such as ordinals 0 and 3 both
            // mapping to english, the later put replaces the earlier map, and which one comes
            // later depends on HashMap iteration order.
            texts.put(key, values);
        }

        // The dictionary holds every language processed, even one whose inner map ended up empty.
        PinpadDictionary translations = new PinpadDictionary(texts);
        // The translations go in through the Builder constructor; the other fields are copied one
        // to one from the request.
        TerminalConfig2.Builder builder = new TerminalConfig2.Builder(translations);

        builder.id = param.id;
        builder.name = param.name;
        builder.version = param.version;

        builder.type = param.type;

        builder.mode = param.mode;
        builder.status = param.status;
        builder.flags = param.flags;

        return new TerminalConfig2(builder, null);
    }
}
