/*
 * Reports a received throwable's message to an error reporter, together with a fixed tag, the
 * source's identifier and a fixed error code.
 */
package ixrarex.payment;

import java.util.Objects;

/**
 * Логирует полученную ошибку через {@link ErrorReporter}
 * с указанием тега журнала, идентификатора и кода.
 */
public final class ErrorLogConsumer implements ThrowingConsumer {

    public final ErrorReporter logger;
    public final String tag;
    public final IdentifiedResponse source;
    public final int errorCode;

    public ErrorLogConsumer(ErrorReporter logger, String tag, IdentifiedResponse source, int errorCode) {
        this.logger = logger;
        this.tag = tag;
        this.source = source;
        this.errorCode = errorCode;
    }

    @Override
    public final void accept(Object o) {
        // The argument must be a Throwable, or ClassCastException is thrown; a null getMessage
        // result is passed on unchanged.
        Throwable throwable = (Throwable) o;
        Objects.requireNonNull(logger);
        // The identifier is read at report time, not at construction, so it reflects the source's
        // current state.
        logger.reportError(tag, source.getIdentifier(), throwable.getMessage(), errorCode);
    }
}
