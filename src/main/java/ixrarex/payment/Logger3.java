/*
 * Sends log messages to a process-wide set of LogHandler listeners, tagged with the calling
 * class's simple name taken from a stack trace. Each call is serialised by one static lock. The
 * message text is built at most once per call, and only when some listener accepts the level.
 * logLazy does the same, but gets its text from a Describable only when it is needed.
 */
package ixrarex.payment;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Logger3 {
    /**
     * Shared by all Logger3 instances and not synchronised. Any change to it made while log
     * iterates would break that iteration.
     */
    public static final Set<LogHandler> listeners = new HashSet<>();

    /**
     * Matches one or more trailing $digit groups, so "Foo$1$2" becomes "Foo".
     */
    public static final Pattern anonymousClassPattern = Pattern.compile("(\\$\\d+)+$");
    /**
     * Static, so calls from every Logger3 instance and thread run one at a time.
     */
    public static final ReentrantLock logLock = new ReentrantLock();

    public final String tag;

    public Logger3() {
        this.tag = null;
    }

    public Logger3(String tag) {
        this.tag = tag;
    }

    public final String callerClassName() {
        StackTraceElement[] stackTraceElements = (new Throwable()).getStackTrace();
        // Frame 0 is this method, 1 is log or logLazy, and 2 is their caller. When called through
        // debug or warn, frame 3 is the user's class; when log is called directly, frame 3 is one
        // level further up.
        if (stackTraceElements.length > 3) {
            String callerClassName = stackTraceElements[3].getClassName();

            // strips out anonymous classes information (e.g. $1, $2) and package name
            Matcher matcher = anonymousClassPattern.matcher(callerClassName);
            if (matcher.find()) {
                callerClassName = matcher.replaceAll("");
            }

            // Drops the package, so "a.b.Foo" becomes "Foo". A name without a dot is kept whole
            // because lastIndexOf returns -1.
            return callerClassName.substring(callerClassName.lastIndexOf('.') + 1);
        }

        throw new IllegalStateException("Synthetic stacktrace didn't have enough elements: are you using proguard?");
    }

    public void log(LogLevel level, String text, Throwable error, Object... args) {
        logLock.lock();
        try {

        String clazz = callerClassName();
        String formattedText = null;

        for (LogHandler listener : listeners) {
            // Each listener decides by level whether it takes this message; the others are
            // skipped.
            if (listener.shouldRetry(level)) {
                // Formatting happens only for the first accepting listener, and the result is
                // reused. If no listener accepts, String.format never runs.
                if (formattedText == null) {
                    if (text == null) {
                        formattedText = null;
                    } else if (args == null || args.length <= 0) {
                        formattedText = text;
                    } else {
                        // A bad format or argument list throws IllegalFormatException out of log;
                        // the finally block still releases the lock.
                        formattedText = String.format(text, args);
                    }
                }

                listener.logError(level, tag, clazz, formattedText, error);
            }
        }

        } finally {
            logLock.unlock();
        }
    }

    public void logLazy(LogLevel level, Describable describable, Object... args) {
        logLock.lock();
        try {

        final String clazz = callerClassName();
        String formattedText = null;

        for (LogHandler listener : listeners) {
            if (listener.shouldRetry(level)) {
                if (formattedText == null) {
                    // describe() runs only when a listener accepts the level, so costly
                    // descriptions are skipped for filtered levels.
                    formattedText = describable.describe();
                    if (formattedText == null) {
                        formattedText = null;
                    } else if (args != null && args.length > 0) {
                        formattedText = String.format(formattedText, args);
                    }
                }

                listener.logError(level, tag, clazz, formattedText, null);
            }
        }

        } finally {
            logLock.unlock();
        }
    }

    public void debug(String text, Object... args) {
        log(LogLevel.DEBUG, text, null, args);
    }

    public void warn(String text, Object... args) {
        log(LogLevel.WARN, text, null, args);
    }
}
