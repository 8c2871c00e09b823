// Stand-in for the WangPOS built-in fiscal printer library (ru.fenvavo.wangposprinterlibrary): the fiscal module's answers. Every event has an empty default, like a
// listener adapter: the app overrides those it needs.
package ru.fenvavo.wangposprinterlibrary;

import ru.fenvavo.wangposprinterlibrary.dto.InformationCheckData;

public interface WangPosExternalCallbackReceiver {
    /** A receipt was registered and printed; check identifies it. */
    default void onPrinted(InformationCheckData check, String text) {
    }

    default void onFiscalModuleActivated(String registrationNumber) {
    }

    default void onError(String message) {
    }
}
