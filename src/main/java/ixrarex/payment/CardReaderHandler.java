/*
 * Answers each result by building a ReaderResult from the card reader manager's snapshot and
 * handing it to a new CardReaderStrategy built from the same four collaborators. A primary reader,
 * when present, is reported alone. Otherwise every listed reader is reported, and an empty list
 * yields a WITH_ERROR result.
 */
package ixrarex.payment;

import java.util.Collections;
import java.util.List;

public class CardReaderHandler implements TransactionContract {

    public final DeviceSelectionListener listener;
    public final AppContext appContext;
    public final SessionStore config;
    public final PaymentMarker navigator;

    public CardReaderHandler(final DeviceSelectionListener listener, AppContext appContext,
                             SessionStore config, PaymentMarker navigator) {

        this.listener = listener;
        this.appContext = appContext;
        this.config = config;
        this.navigator = navigator;
    }

    @Override
    public void onResult(ApiResult2 parent) {
        // A fresh strategy is built on each call, so no strategy state carries over between
        // results.
        final CardReaderStrategy strategy = new CardReaderStrategy(listener, appContext, config, navigator);

        final ReaderResult response;
        {
            final AuthResult2 result = AuthResult2.SUCCESSFUL;
            final ReaderSnapshot readers = appContext.cardReaderManager.snapshot();
            final ReaderInfo primary = readers.primary;
            if (primary != null) {
                response = new ReaderResult(result, null, Collections.singletonList(primary), null, null);
            } else {
                final List<ReaderInfo> devices = readers.readers;
                // Example: with no primary and zero readers the error message is sent; with two
                // readers both are reported.
                response = devices.size() == 0
                        ? new ReaderResult(AuthResult2.WITH_ERROR, "No available card readers found.", null, null, null, null)
                        : new ReaderResult(result, null, devices, null, null);
            }
        }

        strategy.onResponse(response);
    }
}
