/*
 * Writes log records to the Android log. logError picks the tag, then emits the message and the
 * throwable's stack trace as separate entries. Each entry goes through logWithLevel, which maps
 * the level to a Log method and splits long text into pieces.
 */
package ixrarex.payment;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

public class Logger2 implements LogHandler {
	/**
	 * Every level goes to the Android log.
	 */
	@Override
	public boolean shouldRetry(LogLevel level) {
		return true;
	}

	@Override
	public void logError(
			LogLevel level, String tag, String defaultTag, String message, Throwable t
	) {
		if (tag == null) {
			tag = defaultTag;
		}

		// With neither a message nor a throwable nothing is written; otherwise the message and the
		// trace go out as two entries at the same level.
		if (message == null && t == null) {
			return;
		}

		if (message != null) {
			logWithLevel(level, tag, message);
		}

		if (t != null) {
			final StringWriter sw = new StringWriter(256);
			final PrintWriter pw = new PrintWriter(sw, false);
			t.printStackTrace(pw);
			pw.flush();
			logWithLevel(level, tag, sw.toString());
		}
	}

	public final void logWithLevel(LogLevel level, String tag, String message) {
		final LogPrinter priorityLogger = getPriorityLogger(level);
		logChunked(priorityLogger, tag, message);
	}

	private LogPrinter getPriorityLogger(LogLevel level) {
		// Ordinals 0 to 5 map to verbose, debug, info, warn, error and wtf; any other ordinal
		// throws.
		switch (level.ordinal()) {
			case 0:
				return Log::v;
			case 1:
				return Log::d;
			case 2:
				return Log::i;
			case 3:
				return Log::w;
			case 4:
				return Log::e;
			case 5:
				return Log::wtf;
			default:
				throw new IllegalArgumentException("Unknown log's priority!");
		}
	}

	// Long messages are split at line breaks into pieces of at most 4000 characters
	public final void logChunked(LogPrinter output, String tag, String message) {
		if (message.length() < 4000) {
			output.print(tag, message);
		} else {
			// Example: 9000 characters with no line break print as pieces 0–4000, 4000–8000 and
			// 8000–9000. The ++i steps past each line break, and an empty line still prints one
			// empty piece because the inner loop runs at least once.
			int i = 0;
			final int msgLength = message.length();
			do {
				int nextIndexOfLineSeparator = message.indexOf('\n', i);
				if (nextIndexOfLineSeparator == -1) {
					nextIndexOfLineSeparator = msgLength;
				}
				do {
					int end = Math.min(nextIndexOfLineSeparator, i + 4000);
					String chunk = message.substring(i, end);
					output.print(tag, chunk);
					i = end;
				} while (i < nextIndexOfLineSeparator);
			} while (++i < msgLength);
		}
	}

	public interface LogPrinter {
		void print(String tag, String message);
	}
}
