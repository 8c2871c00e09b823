package ixrarex.payment;

/**
 * The app's log. Every call goes to one shared Logger3, which hands the line to the handlers in
 * Logger3.listeners. Each method calls Logger3 directly, because Logger3 finds the calling class at
 * a fixed stack depth.
 *
 * <p>Text methods take a format and its arguments; a Throwable given as the last argument is
 * logged with the line.
 */
public final class Log2 {

    public static final Logger3 logger = new Logger3();
    public static final Logger3 defaultLogger = logger;

    /**
     * A logger whose lines carry the owner's class name as their tag.
     */
    public static Logger3 getLogger(Object owner) {
        return new Logger3(owner.getClass().getSimpleName());
    }

    static Throwable thrown(Object[] args) {
        return args != null && args.length > 0 && args[args.length - 1] instanceof Throwable ? (Throwable) args[args.length - 1] : null;
    }

    // VERBOSE: text

    public static void verbose(String text, Object... args) {
        logger.log(LogLevel.VERBOSE, text, thrown(args), args);
    }

    public static void trace(String text, Object... args) {
        logger.log(LogLevel.VERBOSE, text, thrown(args), args);
    }

    public static void detail(String text, Object... args) {
        logger.log(LogLevel.VERBOSE, text, thrown(args), args);
    }

    // DEBUG: text

    public static void debug(String text, Object... args) {
        logger.log(LogLevel.DEBUG, text, thrown(args), args);
    }

    public static void log(String text, Object... args) {
        logger.log(LogLevel.DEBUG, text, thrown(args), args);
    }

    public static void logFormatted(String text, Object... args) {
        logger.log(LogLevel.DEBUG, text, thrown(args), args);
    }

    public static void logFormat(String text, Object... args) {
        logger.log(LogLevel.DEBUG, text, thrown(args), args);
    }

    public static void logMessage(String text, Object... args) {
        logger.log(LogLevel.DEBUG, text, thrown(args), args);
    }

    public static void logMethod(String text, Object... args) {
        logger.log(LogLevel.DEBUG, text, thrown(args), args);
    }

    public static void write(String text, Object... args) {
        logger.log(LogLevel.DEBUG, text, thrown(args), args);
    }

    // INFO: text

    public static void info(String text, Object... args) {
        logger.log(LogLevel.INFO, text, thrown(args), args);
    }

    public static void notice(String text, Object... args) {
        logger.log(LogLevel.INFO, text, thrown(args), args);
    }

    public static void event(String text, Object... args) {
        logger.log(LogLevel.INFO, text, thrown(args), args);
    }

    // WARN: text

    public static void warn(String text, Object... args) {
        logger.log(LogLevel.WARN, text, thrown(args), args);
    }

    public static void warning(String text, Object... args) {
        logger.log(LogLevel.WARN, text, thrown(args), args);
    }

    // ERROR: text

    public static void error(String text, Object... args) {
        logger.log(LogLevel.ERROR, text, thrown(args), args);
    }

    public static void logError(String text, Object... args) {
        logger.log(LogLevel.ERROR, text, thrown(args), args);
    }

    // ERROR: a Throwable alone

    public static void error(Throwable error) {
        logger.log(LogLevel.ERROR, null, error);
    }

    public static void logError(Throwable error) {
        logger.log(LogLevel.ERROR, null, error);
    }

    public static void logException(Throwable error) {
        logger.log(LogLevel.ERROR, null, error);
    }

    public static void exception(Throwable error) {
        logger.log(LogLevel.ERROR, null, error);
    }

    public static void errorTrace(Throwable error) {
        logger.log(LogLevel.ERROR, null, error);
    }

    public static void logThrowable(Throwable error) {
        logger.log(LogLevel.ERROR, null, error);
    }

    public static void onError(Throwable error) {
        logger.log(LogLevel.ERROR, null, error);
    }

    // ASSERT: a Throwable alone

    public static void critical(Throwable error) {
        logger.log(LogLevel.ASSERT, null, error);
    }

    // WARN: a Throwable alone

    public static void warn(Throwable error) {
        logger.log(LogLevel.WARN, null, error);
    }

    public static void warning(Throwable error) {
        logger.log(LogLevel.WARN, null, error);
    }

    public static void warnTrace(Throwable error) {
        logger.log(LogLevel.WARN, null, error);
    }

    public static void logWarning(Throwable error) {
        logger.log(LogLevel.WARN, null, error);
    }

    // DEBUG: a Throwable alone

    public static void log(Throwable error) {
        logger.log(LogLevel.DEBUG, null, error);
    }

    // VERBOSE: a message described only when a handler takes it

    public static void verbose(Describable message) {
        logger.logLazy(LogLevel.VERBOSE, message);
    }

    // DEBUG: a message described only when a handler takes it

    public static void debug(Describable message) {
        logger.logLazy(LogLevel.DEBUG, message);
    }

    public static void log(Describable message) {
        logger.logLazy(LogLevel.DEBUG, message);
    }

    public static void logMessage(Describable message) {
        logger.logLazy(LogLevel.DEBUG, message);
    }

    public static void logLazy(Describable message) {
        logger.logLazy(LogLevel.DEBUG, message);
    }

    // INFO: a message described only when a handler takes it

    public static void info(Describable message) {
        logger.logLazy(LogLevel.INFO, message);
    }

    public static void event(Describable message) {
        logger.logLazy(LogLevel.INFO, message);
    }

    public static void lazyInfo(Describable message) {
        logger.logLazy(LogLevel.INFO, message);
    }
}
