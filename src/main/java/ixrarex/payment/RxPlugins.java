package ixrarex.payment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collection;
import java.util.Hashtable;
import java.util.Map;
import java.util.Objects;

import T_T.ixrarex.T_T.Spliterators;
import ru.fenvavo.basempos.splash.SplashActivity;

/**
 * Static helpers shared across the app: the last stop for errors the Rx-like streams can't
 * deliver, streams over collections and spliterators, null defaults and null-safe comparisons,
 * X.500 name text, and the app-level exit and restart.
 */
public final class RxPlugins {

    private RxPlugins() {
    }

    // ---------------------------------------------------------------------------------------------
    // Errors that no subscriber can take

    /**
     * Hands an error that has nowhere else to go to the current thread's uncaught exception
     * handler (the app's CrashHandler once it is installed).
     */
    public static void onError(Throwable error) {
        if (error == null) {
            error = new NullPointerException("onError called with null.");
        }
        error.printStackTrace();
        Thread thread = Thread.currentThread();
        Thread.UncaughtExceptionHandler handler = thread.getUncaughtExceptionHandler();
        if (handler != null) {
            handler.uncaughtException(thread, error);
        }
    }

    public static void onUndeliverable(Throwable error) {
        onError(error);
    }

    public static void reportError(Throwable error) {
        onError(error);
    }

    /**
     * The assembly hook: no hook is installed, so the source is returned as it is.
     */
    public static <T> T onAssembly(T source) {
        return source;
    }

    /**
     * True for the AssertionError some Android versions throw from a socket's getsockname, which
     * is an I/O failure in disguise.
     */
    public static boolean isIoRelatedError(AssertionError e) {
        return e.getCause() != null && e.getMessage() != null && e.getMessage().contains("getsockname failed");
    }

    /**
     * A kotlin-style failed result for a continuation.
     */
    public static Object createFailure(Throwable exception) {
        return new ResultFailure(exception);
    }

    // ---------------------------------------------------------------------------------------------
    // Streams

    public static <T> ObservableStream<T> stream(SourceSpliterator<T> spliterator, boolean parallel) {
        Objects.requireNonNull(spliterator);
        return new ReferencePipeline.HeadStage<T, T>(spliterator, StreamOpFlag.fromCharacteristics(spliterator), parallel);
    }

    public static <T> ObservableStream<T> streamOf(SourceSpliterator<T> spliterator, boolean parallel) {
        return stream(spliterator, parallel);
    }

    /**
     * A sequential stream over a collection's elements.
     */
    public static <T> ObservableStream<T> stream(Collection<T> collection) {
        return stream(Spliterators.spliterator(collection), false);
    }

    public static <T> ObservableStream<T> streamOf(Collection<T> collection) {
        return stream(collection);
    }

    public static <T> ObservableStream<T> wrap(Collection<T> collection) {
        return stream(collection);
    }

    public static <T> ObservableStream<T> toObservable(Collection<T> collection) {
        return stream(collection);
    }

    public static <T> SourceSpliterator<T> spliterator(Collection<T> collection) {
        return Spliterators.spliterator(collection);
    }

    /**
     * The elements of array from index from up to, but not including, to.
     */
    public static <T> SourceSpliterator<T> spliterator(T[] array, int from, int to) {
        return new SpliteratorWrapper<>(Arrays.spliterator(array, from, to));
    }

    // ---------------------------------------------------------------------------------------------
    // Nulls and defaults

    public static boolean nonNull(Object value) {
        return value != null;
    }

    public static <T> T orDefault(T value, T fallback) {
        return value != null ? value : fallback;
    }

    public static <T> T valueOrDefault(T value, T fallback) {
        return value != null ? value : fallback;
    }

    public static <T> T withDefault(T value, T fallback) {
        return value != null ? value : fallback;
    }

    public static <T> T defaultIfNull(T value, T fallback) {
        return value != null ? value : fallback;
    }

    public static <T> T nonNullOrDefault(T value, T fallback) {
        return value != null ? value : fallback;
    }

    /**
     * A hex data value from the configuration, or the fallback when the configuration has none.
     */
    public static String parseHex(String value, String fallback) {
        return value != null ? value : fallback;
    }

    /**
     * The mapper's result for value; null stays null.
     */
    @SuppressWarnings("unchecked")
    public static <R> R transform(Object value, Mapper mapper) {
        return value == null ? null : (R) mapper.map(value);
    }

    public static boolean containsNull(Object[] values) {
        for (Object value : values) {
            if (value == null) {
                return true;
            }
        }
        return false;
    }

    public static boolean objectsEqual(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }

    public static boolean safeEquals(Object a, Object b) {
        return objectsEqual(a, b);
    }

    /**
     * Puts value under key only when the map holds nothing there; returns what it held before.
     */
    @SuppressWarnings("unchecked")
    public static Object putIfAbsent(Map map, Object key, Object value) {
        Object existing = map.get(key);
        if (existing == null) {
            existing = map.put(key, value);
        }
        return existing;
    }

    // ---------------------------------------------------------------------------------------------
    // Arrays and numbers

    public static byte[] cloneArray(byte[] data) {
        return data == null ? null : data.clone();
    }

    /**
     * The hash ASN.1 values use for their content bytes; 0 for null.
     */
    public static int hashArray(byte[] data) {
        if (data == null) {
            return 0;
        }
        int i = data.length;
        int hash = i + 1;
        while (--i >= 0) {
            hash *= 257;
            hash ^= data[i];
        }
        return hash;
    }

    public static int hashBytes(byte[] data) {
        return hashArray(data);
    }

    /**
     * Rounds half up to the nearest int, clamped to the int range; NaN has no int.
     */
    public static int roundToInt(double value) {
        if (Double.isNaN(value)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        if (value > Integer.MAX_VALUE) {
            return Integer.MAX_VALUE;
        }
        if (value < Integer.MIN_VALUE) {
            return Integer.MIN_VALUE;
        }
        return (int) Math.round(value);
    }

    // ---------------------------------------------------------------------------------------------
    // X.500 names (RFC 4514 text)

    /**
     * Removes RFC 4514 escapes: "\," becomes ",", "\4a" becomes "J"; surrounding quotes and
     * unescaped outer spaces are dropped.
     */
    public static String unescape(String elt) {
        if (elt.length() == 0 || (elt.indexOf('\\') < 0 && elt.indexOf('"') < 0)) {
            return elt.trim();
        }
        char[] elts = elt.toCharArray();
        boolean escaped = false;
        boolean quoted = false;
        StringBuilder buf = new StringBuilder(elt.length());
        int start = 0;
        // A leading "\#" keeps its backslash: it marks a literal '#', not hex data.
        if (elts.length > 1 && elts[0] == '\\' && elts[1] == '#') {
            start = 2;
            buf.append("\\#");
        }
        boolean nonWhiteSpaceEncountered = false;
        int lastEscaped = 0;
        char hex1 = 0;
        for (int i = start; i != elts.length; i++) {
            char c = elts[i];
            if (c != ' ') {
                nonWhiteSpaceEncountered = true;
            }
            if (c == '"') {
                if (!escaped) {
                    quoted = !quoted;
                } else {
                    buf.append(c);
                }
                escaped = false;
            } else if (c == '\\' && !(escaped || quoted)) {
                escaped = true;
                lastEscaped = buf.length();
            } else {
                if (c == ' ' && !escaped && !nonWhiteSpaceEncountered) {
                    continue;
                }
                if (escaped && isHexDigit(c)) {
                    if (hex1 != 0) {
                        buf.append((char) (convertHex(hex1) * 16 + convertHex(c)));
                        escaped = false;
                        hex1 = 0;
                        continue;
                    }
                    hex1 = c;
                    continue;
                }
                buf.append(c);
                escaped = false;
            }
        }
        if (buf.length() > 0) {
            while (buf.charAt(buf.length() - 1) == ' ' && lastEscaped != (buf.length() - 1)) {
                buf.setLength(buf.length() - 1);
            }
        }
        return buf.toString();
    }

    public static boolean isHexDigit(char c) {
        return ('0' <= c && c <= '9') || ('a' <= c && c <= 'f') || ('A' <= c && c <= 'F');
    }

    public static int convertHex(char c) {
        if ('0' <= c && c <= '9') {
            return c - '0';
        }
        if ('a' <= c && c <= 'f') {
            return c - 'a' + 10;
        }
        return c - 'A' + 10;
    }

    /**
     * Appends "type=value": the type's symbol when symbols has one (e.g. "CN"), else its dotted
     * OID; the value as escaped RFC 4514 text.
     */
    public static void appendTypeAndValue(StringBuffer buf, TypeAndValue typeAndValue, Hashtable symbols) {
        String symbol = (String) symbols.get(typeAndValue.type);
        if (symbol != null) {
            buf.append(symbol);
        } else {
            buf.append(typeAndValue.type.toString());
        }
        buf.append('=');
        buf.append(valueToString(typeAndValue.value));
    }

    /**
     * A value's RFC 4514 text: a string value as its escaped text, any other value as '#' and the
     * hex of its DER encoding.
     */
    public static String valueToString(Object value) {
        StringBuffer vBuf = new StringBuffer();
        if (value instanceof Labeled2) {
            String v = ((Labeled2) value).getLabel();
            if (v.length() > 0 && v.charAt(0) == '#') {
                vBuf.append('\\').append(v);
            } else {
                vBuf.append(v);
            }
        } else {
            try {
                vBuf.append('#').append(toHex(((Asn1Primitive) value).getEncoded()));
            } catch (IOException e) {
                throw new IllegalArgumentException("Other value has no encoded form");
            }
        }
        int end = vBuf.length();
        int index = 0;
        if (vBuf.length() >= 2 && vBuf.charAt(0) == '\\' && vBuf.charAt(1) == '#') {
            index += 2;
        }
        while (index != end) {
            char c = vBuf.charAt(index);
            if (c == ',' || c == '"' || c == '\\' || c == '+' || c == '=' || c == '<' || c == '>' || c == ';') {
                vBuf.insert(index, "\\");
                index += 2;
                end++;
            } else {
                index++;
            }
        }
        int start = 0;
        while (vBuf.length() > start && vBuf.charAt(start) == ' ') {
            vBuf.insert(start, "\\");
            start += 2;
        }
        int endBuf = vBuf.length() - 1;
        while (endBuf >= 0 && vBuf.charAt(endBuf) == ' ') {
            vBuf.insert(endBuf, '\\');
            endBuf--;
        }
        return vBuf.toString();
    }

    /**
     * The form two values are compared in: lower case, outer escaped spaces dropped and inner
     * runs of spaces made one.
     */
    public static String canonicalValue(Object value) {
        String text = valueToString(value).toLowerCase(java.util.Locale.ROOT);
        if (text.length() > 1) {
            int start = 0;
            while (start + 1 < text.length() && text.charAt(start) == '\\' && text.charAt(start + 1) == ' ') {
                start += 2;
            }
            int end = text.length() - 1;
            while (end - 1 > 0 && text.charAt(end - 1) == '\\' && text.charAt(end) == ' ') {
                end -= 2;
            }
            if (start > 0 || end < text.length() - 1) {
                text = text.substring(start, end + 1);
            }
        }
        StringBuilder res = new StringBuilder();
        if (text.length() != 0) {
            char c1 = text.charAt(0);
            res.append(c1);
            for (int k = 1; k < text.length(); k++) {
                char c2 = text.charAt(k);
                if (!(c1 == ' ' && c2 == ' ')) {
                    res.append(c2);
                }
                c1 = c2;
            }
        }
        return res.toString();
    }

    public static String toHex(byte[] data) {
        StringBuilder hex = new StringBuilder(data.length * 2);
        for (byte b : data) {
            hex.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
        }
        return hex.toString();
    }

    // ---------------------------------------------------------------------------------------------
    // Screens

    public static void performClick(View target) {
        target.performClick();
    }

    /**
     * The exit prompt's accept button: every screen of the app's task closes.
     */
    public static void handleClick(Activity activity) {
        activity.finishAffinity();
    }

    /**
     * Closes the screens left in the app's task, after an external session has ended.
     */
    public static void clearBackStack(Activity activity) {
        if (activity != null) {
            activity.finishAffinity();
        }
    }

    /**
     * Starts the app again from the splash screen in a new task, and ends this process.
     */
    public static void restartApplication(Activity activity) {
        Intent intent = new Intent(activity, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * A crash no handler took: the screen, if any, closes and the process ends.
     */
    public static void onUnhandledCrash(Activity activity) {
        if (activity != null) {
            activity.finish();
        }
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
