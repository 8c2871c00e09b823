package ixrarex.payment;

/**
 * One queued log entry. A failure while writing it is recorded through the writer, so it is
 * reported once and the writer's thread goes on with the next entry.
 */
public final class LogTask implements Runnable {
    public final FileLogWriter writer;
    public final Runnable entry;

    public LogTask(FileLogWriter writer, Runnable entry) {
        this.writer = writer;
        this.entry = entry;
    }

    @Override
    public void run() {
        try {
            entry.run();
        } catch (RuntimeException e) {
            writer.recordError("Can't write log entry", e);
        }
    }
}
