/*
 * Static helpers, mostly string concatenation and StringBuilder appends. A few others fill a
 * HashMap or OpenSSLProvider entries, add Kryo traces, log formatted errors, label a RecyclerView
 * or post a dialog to the UI thread. No helper keeps state between calls.
 */
package ixrarex.payment;

import android.support.v7.widget.RecyclerView;
import android.util.Log;

import com.esotericsoftware.kryo.KryoException;
import com.orhanobut.dialogplus.DialogPlus;

import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Objects;

import org.conscrypt.OpenSSLProvider;
import org.xml.sax.Attributes;

public class Strings {
    /**
     * value 5, start 1, scale 2 and offset 3 give (5 - 1) * 2 + 3 = 11.
     */
    public static float lerp(float value, float start, float scale, float offset) {
        return (value - start) * scale + offset;
    }

    /**
     * Returns str1.length() - offset; str2 is only null-checked. For example, ("abc", "x", 1)
     * gives 2.
     */
    public static int lengthDifference(String str1, String str2, int offset) {
        String nonNullStr1 = str1;
        ParamChecks.checkNotNullPair(nonNullStr1, str2);
        return nonNullStr1.length() - offset;
    }

    /**
     * The int is written in decimal, and a null string appears as the text null.
     */
    public static String concatWithInt(String prefix, int value, String suffix) {
        return prefix + value + suffix;
    }

    public static String concatWithTwoInts(String prefix, int firstValue, String separator, int secondValue) {
        return prefix + firstValue + separator + secondValue;
    }

    public static String concatLong(String prefix, long value) {
        return prefix + value;
    }

    public static String concatWithObject(String prefix, BaseFragment obj, String suffix) {
        return prefix + obj + suffix;
    }

    public static String concat(String str1, String str2) {
        return str1 + str2;
    }

    public static String concatType(String prefix, Type type) {
        return prefix + type;
    }

    /**
     * A null initial appends the text null.
     */
    public static StringBuilder newBuilder(String initial) {
        return new StringBuilder().append(initial);
    }

    public static StringBuilder builderWithInt(String prefix, int value, String suffix) {
        return new StringBuilder().append(prefix).append(value).append(suffix);
    }

    public static StringBuilder builderWithTwo(String str1, String str2) {
        return new StringBuilder().append(str1).append(str2);
    }

    /**
     * Appends str1, then c, then str2 to the builder's existing text.
     */
    public static void appendChar(StringBuilder builder, String str1, char c, String str2) {
        builder.append(str1);
        builder.append(c);
        builder.append(str2);
    }

    /** appendChar as IssuerResultsDto names it. */
    public static void appendField(StringBuilder builder, String str1, char c, String str2) { appendChar(builder, str1, c, str2); }

    /**
     * Returns the builder's whole text, including anything it held before, not just the two
     * strings.
     */
    public static String appendTwo(StringBuilder builder, String str1, String str2) {
        builder.append(str1);
        builder.append(str2);
        return builder.toString();
    }

    /**
     * The key is stored with the builder's whole content after both appends.
     */
    public static void appendAndPut(StringBuilder builder, String str1, String str2, OpenSSLProvider openSSLProvider, String key) {
        builder.append(str1);
        builder.append(str2);
        openSSLProvider.put(key, builder.toString());
    }

    /**
     * The returned StringBuilder is new and empty; it holds none of the put values.
     */
    public static StringBuilder putTwoEntries(OpenSSLProvider openSSLProvider, String key1, String value1, String key2, String value2) {
        openSSLProvider.put(key1, value1);
        openSSLProvider.put(key2, value2);
        return new StringBuilder();
    }

    /**
     * Pairs value1 with key1 through value4 with key4. The ints are boxed, and a repeated key
     * keeps the later value.
     */
    public static void putFourEntries(int value1, HashMap map, String key1, int value2, String key2, int value3, String key3, int value4, String key4) {
        map.put(key1, value1);
        map.put(key2, value2);
        map.put(key3, value3);
        map.put(key4, value4);
    }

    /**
     * The trace text is the class's full name plus traceContainer, after anything already in
     * builder.
     */
    public static void addTraceToException(Class<?> cls, StringBuilder builder, String traceContainer, KryoException exception) {
        builder.append(cls.getName());
        builder.append(traceContainer);
        exception.addTrace(builder.toString());
    }

    /**
     * Only the first limit args are used: copyOf pads with null past args.length and throws
     * NegativeArraySizeException for a negative limit. message is only null-checked. The formatted
     * text is logged at error level.
     */
    public static void logFormatted(Object[] args, int limit, String format, String message, String tag) {
        String formatted = String.format(format, Arrays.copyOf(args, limit));
        ParamChecks.checkNotNullPair(formatted, message);
        Log.e(tag, formatted);
    }

    /**
     * Looks up the attribute's local name at index and returns that constant's ordinal. If find
     * returns null, this throws NullPointerException.
     */
    public static int getOrdinalFromAttribute(Attributes attributes, int index, XmlHandler.Attribute.Lookup argsFactory) {
        return argsFactory.find(attributes.getLocalName(index)).ordinal();
    }

    /**
     * param is only checked, throwing NullPointerException if null. The consumer wraps callback.
     */
    public static ResultConsumer fromNullable(ActionCallback param, ActionCallback callback) {
        Objects.requireNonNull(param);
        return new ResultConsumer(callback);
    }

    /**
     * Sums with int arithmetic, which wraps silently on overflow.
     */
    public static int computeSum(SizeProvider provider, int size, int offset) {
        return provider.getSize() + size + offset;
    }

    /**
     * Returns whatever intern() gives for the new identifier, not necessarily the object just
     * created.
     */
    public static ObjectIdentifier parse(String input) {
        return new ObjectIdentifier(input).intern();
    }

    /**
     * Returns the builder's whole text, so earlier content comes before the label.
     */
    public static String appendViewClass(RecyclerView recyclerView, StringBuilder builder) {
        // RecyclerView's own label for its exceptions, built from its public getters.
        builder.append(" ").append(recyclerView).append(", adapter:").append(recyclerView.getAdapter())
                .append(", layout:").append(recyclerView.getLayoutManager())
                .append(", context:").append(recyclerView.getContext());
        return builder.toString();
    }

    public static String concatInt(String prefix, int value) {
        return prefix + value;
    }

    public static void showDialogOnUiThread(ActivityContext activity, DialogPlus dialog) {
        // Showing happens in ShowDialogTask, run through the activity's runOnUiThread.
        activity.runOnUiThread(new ShowDialogTask(activity, dialog));
    }

    /**
     * Takes startIndex up to, but not including, end + start. For example, end 3, start 2 and
     * startIndex 1 give indexes 1 to 4.
     */
    public static String substringRange(int end, int start, String source, int startIndex) {
        return source.subSequence(startIndex, end + start).toString();
    }

    public static String concat(String str1, String str2, String str3) {
        return str1 + str2 + str3;
    }

    /**
     * Writes the simple name twice, so class Foo with "<" and ">" gives Foo<Foo>, after any
     * earlier text.
     */
    public static String simpleNamePair(Class<?> cls, StringBuilder builder, String str1, String str2) {
        builder.append(cls.getSimpleName());
        builder.append(str1);
        builder.append(cls.getSimpleName());
        builder.append(str2);
        return builder.toString();
    }
}
