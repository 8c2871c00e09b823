/*
 * Configures and starts the card reader held by a ReaderManager. activate maps the request options
 * to a terminal config and records the reader type. It then opens a new connection or restarts the
 * current one, depending on whether a connected reader exists. The listener and connect entry
 * points forward to setConnectionReader and activate.
 */
package ixrarex.payment;

import java.util.Objects;

public class ReaderActivator {

    public final ReaderManager connection;

    public void activate(TerminalModel terminalModel, RequestOptions2 messageFields) {
        ReaderManager w = this.connection;
        // The mapper's result is cast to TerminalConfig2; any other type throws
        // ClassCastException.
        TerminalConfig2 terminalWrapper = (TerminalConfig2) new PinpadTextMapper().convert(messageFields);
        Objects.requireNonNull(w);
        Log2.info("activateReader");
        // The type and config are stored before connecting, so connectReader and restart work from
        // the new values.
        w.lastReaderType = terminalModel;
        w.config = terminalWrapper;
        // A missing or disconnected reader gets a fresh connection with readerStarted false; a
        // connected reader is restarted and readerStarted is set true.
        if (w.reader == null || !w.connected) {
            Log2.debug("makeConnection");
            w.readerStarted = false;
            w.connectReader(w.lastReaderType);
        } else {
            Log2.debug("restartConnection - started");
            w.readerStarted = true;
            w.reader.restart();
            Log2.debug("restartConnection - ended");
        }

    }

    public void setConnectionReader(ReaderListener connectionReader) {
        ReaderManager w = this.connection;
        Objects.requireNonNull(w);
        Log2.debug("setConnectionReader");
        w.listener = connectionReader;
    }

    /** The reader step's name for setConnectionReader (CardReaderTypeHandler). */
    public void setListener(ReaderListener listener) {
        setConnectionReader(listener);
    }

    /** The reader step's connect: activates the terminal model of the same name. */
    public void connect(ReaderType readerType, RequestOptions2 options) {
        // valueOf throws IllegalArgumentException when TerminalModel has no constant with the same
        // name as the reader type.
        activate(TerminalModel.valueOf(readerType.name()), options);
    }

    public ReaderActivator(ReaderManager manager) {
        this.connection = manager;
    }
}
