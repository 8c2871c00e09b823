/*
 * Handles the result of a terminal key request. On success it stores the set of key names in the
 * session store, logs the key descriptions with the parsed result code and tells the view to
 * proceed. On any other status it reports the description and result code to the key-load
 * listener.
 */
package ixrarex.payment;

import java.util.List;
import java.util.Objects;
import java.util.Set;

public class KeyLoadCallback2 implements OvCallback {

    public final KeyLoadReporter terminalInfo;
    public final SessionStore keyStore;
    public final PaymentMarker view;

    public KeyLoadCallback2(KeyLoadReporter terminalInfo, SessionStore keyStore, PaymentMarker view) {
        this.terminalInfo = terminalInfo;
        this.keyStore = keyStore;
        this.view = view;
    }

    /**
     * Does nothing; only onResult acts on this callback.
     */
    @Override
    public void onItemSelected(int totalBlocks) {

    }

    @Override
    @SuppressWarnings("unchecked")
    public void onResult(Event event) {
        // The cast assumes every event delivered here is a TerminalKeysRequest (the key list result).
        TerminalKeysRequest result = (TerminalKeysRequest) event;
        // Any status other than SUCCESSFUL, null included, takes the failure branch.
        if (result.status == AuthResult2.SUCCESSFUL) {
            // Key names are collected into a set, so two keys with the same name are stored once
            // under this session key.
            keyStore.putOrRemove(keyStore.sessionValues,
                    "ConfigurationLoadTermiinalKeyStep",
                    (Set) ((ReferencePipeline) ((ReferencePipeline) ByteArrayUtil
                            .toStream(SpliteratorFactory.fromCollection(result.keys), false))
                            .map(new KeyNameExtractor()::extractName))
                            .collect(CollectorFactory.toSet())
            );
            // A second stream over the same keys maps each one to its description in list order
            // and keeps duplicates. This list is used only in the log line.
            List keyNames = (List) ((ReferencePipeline) ((ReferencePipeline) ByteArrayUtil
                    .toStream(SpliteratorFactory.fromCollection(result.keys), false))
                    .map(KeyDescriptionMapper.INSTANCE))
                    .collect(CollectorFactory.toList());
            ResponseCode resultCode = ResponseCode.fromString(result.resultCode);
            // Throws NullPointerException if no reporter was supplied, even on this success path.
            Objects.requireNonNull(terminalInfo);
            Log2.log("onKeyReceived: %s, description: %s, resultCode: %s", keyNames, "", resultCode);
            // The cast needs the view passed to the constructor to be an InterfaceManager; any
            // other PaymentMarker throws ClassCastException here.
            InterfaceManager view = (InterfaceManager) this.view;
            view.proceed();
        } else {
            // The result code text is parsed with the same ResponseCode.fromString as on success.
            terminalInfo.listener.onKeyLoadFailed(result.description, ResponseCode.fromString(result.resultCode));
        }
    }
}
