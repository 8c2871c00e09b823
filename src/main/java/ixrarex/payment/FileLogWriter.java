/*
 * Writes log entries to a file sink away from the caller's thread. logError queues tasks on a
 * one-thread executor, and formatAndWrite stamps each line with the time and a one-letter level,
 * collects lines in a shared StringBuilder and hands the collected text to the sink, passed
 * through the encoder first when compress is set. Write failures are wrapped and recorded in
 * pendingErrors before being logged.
 */
package ixrarex.payment;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;

public class FileLogWriter implements LogHandler {
    public final LogFileWriter sink;
    public final DateFormat dateFormat;
    public final StringBuilder buffer;
    public final CryptoProvider encoder;
    /**
     * newFixedThreadPool(1) gives a single worker thread, so queued log tasks run one after
     * another rather than in parallel.
     */
    public final ThreadPoolExecutor executor;
    public final boolean compress;
    /**
     * Holds exceptions made by recordError; every access synchronizes on the set itself because
     * logError and recordError can run on different threads.
     */
    public final HashSet<Throwable> pendingErrors;

    /**
     * @param sink   Sink to store file.
     * @param encoder Instance of the Encoder
     * @param compress Whether logs should be compressed.
     */
    public FileLogWriter(LogFileWriter sink, CryptoProvider encoder, boolean compress) {
        this.sink = sink;
        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.ENGLISH);
        buffer = new StringBuilder();
        this.encoder = encoder;
        executor = (ThreadPoolExecutor) Executors.newFixedThreadPool(1);
        this.compress = compress;
        pendingErrors = new HashSet<>();
    }

    @Override
    public boolean shouldRetry(LogLevel level) {
        return true;
    }

    @Override
    public void logError(LogLevel level, String tag, String msg, String justError, Throwable throwable) {
        // A throwable recorded by recordError is consumed here exactly once: it is removed from
        // the set and nothing is queued for it. Throwable does not override equals, so the match
        // is by identity.
        synchronized (pendingErrors) {
            if (pendingErrors.contains(throwable)) {
                pendingErrors.remove(throwable);
                return;
            }
        }
        // The throwable entry uses the tag when present and falls back to msg; the justError entry
        // passes tag as given, even if null.
        String msgOrTag = tag != null ? tag : msg;
        if (justError == null && throwable == null) {
            return;
        }
        if (justError != null) {
            try {
                executor.submit(new LogTask(this, () -> formatAndWrite(level, tag, justError)));
            } catch (RejectedExecutionException e) {
                // executor no longer accepts tasks; the entry is dropped
            }
        }
        if (throwable != null) {
            try {
                executor.submit(new LogTask(this, new ErrorLogTask(this, level, msgOrTag, throwable)));
            } catch (RejectedExecutionException e) {
                // executor no longer accepts tasks; the entry is dropped
            }
        }
    }

    public final void formatAndWrite(LogLevel level, String tag, String msg) {
        String time = dateFormat.format(new Date());
        String priority;
        // Maps the level's enum ordinal to a letter, for example ordinal 3 gives W; an ordinal
        // above 5 throws IllegalArgumentException.
        switch (level.ordinal()) {
            case 0:
                priority = "V";
                break;
            case 1:
                priority = "D";
                break;
            case 2:
                priority = "I";
                break;
            case 3:
                priority = "W";
                break;
            case 4:
                priority = "E";
                break;
            case 5:
                priority = "A";
                break;
            default:
                throw new IllegalArgumentException("Impossible priority " + level);
        }
        String message = String.format("%s %s/%s: %s\n", time, priority, tag, msg);
        // Flushes when the new line would take the buffer past 16384 chars, e.g. 16000 buffered
        // plus a 500-char line, or when fewer than two tasks wait in the queue; otherwise the line
        // only accumulates.
        boolean shouldCompress = buffer.length() + message.length() > 16 * 1024 || executor.getQueue().size() < 2;
        if (!shouldCompress) {
            // Just append message to buffer
            buffer.append(message);
            return;
        }
        // Buffer size is over 16K or no other task is waiting: write out the buffered text and start a new buffer.
        String previousMessage = buffer.toString();
        // The current line goes into the fresh buffer, so it reaches the sink only at a later
        // flush.
        buffer.setLength(0);
        buffer.append(message);
        if (compress) {
            try {
                byte[] compressed = encoder.encrypt(previousMessage.getBytes());
                try {
                    sink.appendBytes(compressed);
                } catch (IOException e) {
                    recordError("Can't store log into the file", e);
                }
            } catch (CryptoProvider.CryptoException e) {
                recordError("Can't encode logs", e);
            }
        } else {
            try {
                sink.appendText(previousMessage);
            } catch (IOException e) {
                recordError("Can't store log into the file", e);
            }
        }
    }

    public final void recordError(String debugMessage, Throwable throwable) {
        // Wrapping creates a new object, and logError later matches exactly this instance in
        // pendingErrors.
        Exception t = new Exception(debugMessage, throwable);
        synchronized (pendingErrors) {
            pendingErrors.add(t);
        }
        Log2.error(t);
    }

    @Override
    public boolean equals(final Object o) {
        // Any two FileLogWriter instances compare equal and hashCode is a constant, so hash-based
        // collections treat all of them as one entry.
        if (this == o) return true;
        if (o == null || FileLogWriter.class != o.getClass()) return false;
        final FileLogWriter writer = (FileLogWriter) o;
        return true;
    }

    @Override
    public int hashCode() {
        return Objects.hash("FileLogWriterId");
    }
}
