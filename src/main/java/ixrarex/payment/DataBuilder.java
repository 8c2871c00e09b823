/*
 * Fills a ParserData object made by the subclass's build() with terminal capabilities, PIN bypass,
 * limits, TAC data and the card transaction type. These come from parser components and an
 * optional terminal context. Null components give null, and a null terminal context means the
 * fallback capabilities are used and PIN bypass is left unset.
 */
package ixrarex.payment;

import com.example.dmitry.roamlib.data.external.ParserData;

public abstract class DataBuilder<T extends ParserData> extends DataMapper<T> {

    public abstract T build();

    public T create(ParserComponents components,
                            TerminalContext terminalContext) {
        if (components == null) {
            return null;
        }

        T data = build();

        // Capabilities come from the components first, then from the operation's capabilities for
        // the terminal context, then the fixed fallback string.
        String t9f66 = DialogUtils.valueOr(components.terminalCapabilities,
                terminalContext != null ? DialogUtils.valueOr(new CapabilitiesConverter(terminalContext.transactionType).map(terminalContext).fifthPart, "e0f0c8") : "e0f0c8");
        // For example, null component capabilities with a context whose converted fifth part is
        // also null end as "e0f0c8".
        data.setTerminalCapabilities(t9f66);

        // setT9f1d is always given null here.
        String t9f1d = null;
        data.setT9f1d(t9f1d);


        TacsComponents tacs = components.tacsComponents;
        if (terminalContext != null) {
            SwipeSettings swipeSettings = terminalContext.terminalProfileData;
            if (swipeSettings != null) {
                data.setPinByPass(swipeSettings.pinByPass);
            }
        }
        // Limits are mapped from two nulls, so they never depend on the inputs.
        data.setLimit(new LimitMapper().map(null, null));
        data.setTacsData(new TacsMapper().map(tacs));

        data.setTypeCardTransRoam(new CardTransTypeMapper().toCardTransType(components.cardTransType));
        return data;
    }
}
