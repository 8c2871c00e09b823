/*
 * Turns the AidConfigurator calls into the Aisino controller's asynchronous commands and maps each
 * command handler's outcome onto the caller's callback. Public keys and AIDs are cleared on the
 * reader, so the lists passed in are not sent. A key is written by choosing the master or session
 * write from its type's position. Every outcome, including a rejection made before any command is
 * sent, reaches the callback through fail or DefaultAidConfigurator.done.
 */
package ixrarex.payment;

import java.util.List;

import ru.fenvavo.aisino_common.AisinoControllerInterface;
import ru.fenvavo.aisino_common.errors.CommandError;
import ru.fenvavo.aisino_common.handlers.ClearAidsCallbackHandler;
import ru.fenvavo.aisino_common.handlers.ClearPublicKeysCallbackHandler;
import ru.fenvavo.aisino_common.handlers.LoadKeysCallbackHandler;

/**
 * The configuration of a built-in Aisino reader, which keeps its own applications and CA keys:
 * loading them clears what the reader held, and a key is written as a master or session key.
 * The reader answer callback (SignCallbackAdapter) hears the outcome.
 */
public class DataProcessor implements AidConfigurator {
    public final AisinoControllerInterface controller;

    public DataProcessor(AisinoControllerInterface controller) {
        this.controller = controller;
    }

    @Override
    public void updatePublicKeys(List<PublicKeyEntry> keys, final ListenerMarker callback) {
        controller.clearPublicKeys(new ClearPublicKeysCallbackHandler() {
            @Override
            public void onSuccess() {
                DefaultAidConfigurator.done(callback);
            }

            @Override
            public void onError(CommandError error) {
                fail(callback, TerminalError.PUBLIC_KEY_LOADING);
            }
        });
    }

    @Override
    public void updateTerminalConfig(CardKey key, final ListenerMarker callback) {
        // One handler serves both write branches, so a master and a session key report success and
        // failure the same way.
        LoadKeysCallbackHandler handler = new LoadKeysCallbackHandler() {
            @Override
            public void onSuccess() {
                DefaultAidConfigurator.done(callback);
            }

            @Override
            public void onError(CommandError error) {
                fail(callback, TerminalError.MKSK_KEY_FAILURE);
            }
        };
        // A key with no value fails at once, before any command is sent, so the callback hears
        // MKSK_KEY_FAILURE on the caller's thread.
        if (key.value == null) {
            fail(callback, TerminalError.MKSK_KEY_FAILURE);
        } else if (key.type.ordinal() == 2) {
            // key types are told apart by declaration order, as AisinoReaderDevice writes them
            controller.writeMasterKey(new MasterKeyConverter().convert(key), handler);
        } else if (key.type.ordinal() >= 4 && key.type.ordinal() <= 6) {
            // Ordinals 4 to 6 inclusive take the session key path; any other ordinal, such as 3 or
            // 7, falls through to the failure branch below.
            controller.writeSessionKey(new SessionKeyMapper().convert(key), handler);
        } else {
            fail(callback, TerminalError.MKSK_KEY_FAILURE);
        }
    }

    @Override
    public void updateAids(List<TransactionParams2> aids, List<TransactionParams2> contactlessAids, TransactionDefaults defaults, final Marker17 callback) {
        controller.clearAids(new ClearAidsCallbackHandler() {
            @Override
            public void onSuccess() {
                DefaultAidConfigurator.done(callback);
            }

            @Override
            public void onError(CommandError error) {
                fail(callback, TerminalError.AIDS_LOADING);
            }
        });
    }

    /**
     * Only a SignCallbackAdapter is told; any other callback object, and null (instanceof is false
     * for it), hears nothing.
     */
    public static void fail(Object callback, TerminalError error) {
        if (callback instanceof SignCallbackAdapter) {
            ((SignCallbackAdapter) callback).onError(error);
        }
    }
}
