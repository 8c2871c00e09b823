/*
 * Maps the status returned by the exchange-keys step to the next single step of SDK
 * initialization, and records the init state on the session's holder as it goes.
 */
package ixrarex.payment;

import java.util.Objects;

public final class ExchangeKeysResultMapper implements ThrowingFunction {
    public final InterfaceManager session;

    @Override
    public final Object apply(Object obj) {
        InterfaceManager session = this.session;
        InitStatus exchangeKeysResultEnum = (InitStatus) obj;
        // A null session throws here, before anything is logged.
        Objects.requireNonNull(session);

        Log2.info("ExchangeKeys result: %s", exchangeKeysResultEnum.toString());

        SingleCreate singleResultMaybeError;

        // Any status other than SUCCESS marks initialization as skipped and yields a single that
        // carries an InitFailure with that status.
        if (exchangeKeysResultEnum != InitStatus.SUCCESS) {
            session.initHolder.status = SdkInitHolder.InitState.SKIP_INITIALIZATION;

            InitFailure sakExceptionWithError = new InitFailure(exchangeKeysResultEnum);
            singleResultMaybeError = new SingleCreate<>(sakExceptionWithError);
            return singleResultMaybeError;
        }

        // On success with no subscription needed, the state becomes OK and the shared
        // ResultHandler3 instance is emitted. Otherwise the state is left as it was, and a
        // SubscribeListener for the session comes next.
        if (!session.requiresSubscription) {
            session.initHolder.status = SdkInitHolder.InitState.OK;
            singleResultMaybeError = new SingleCreate<>(ResultHandler3.INSTANCE);
            return singleResultMaybeError;
        }

        singleResultMaybeError = new SingleCreate<>(new SubscribeListener(session));
        return singleResultMaybeError;
    }

    public ExchangeKeysResultMapper(InterfaceManager session) {
        this.session = session;
    }
}
