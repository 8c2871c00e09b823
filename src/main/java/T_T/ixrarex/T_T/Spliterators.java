package T_T.ixrarex.T_T;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;
import java.util.Vector;

import ixrarex.payment.SourceSpliterator;
import ixrarex.payment.SpliteratorWrapper;
import ixrarex.payment.VectorSpliterator;

/**
 * Spliterators over collections. IS_HARMONY_ANDROID is true on the older Android runtimes whose
 * ArrayList keeps its elements in a field named "array" (before API 24, which added
 * GLES32.DebugProc).
 */
public final class Spliterators {
    public static final boolean IS_HARMONY_ANDROID = "Dalvik".equals(System.getProperty("java.vm.name"))
            && !isClassPresent("android.opengl.GLES32$DebugProc");

    private Spliterators() {
    }

    /**
     * ArrayList and Vector are walked over their backing arrays; any other collection through its
     * own spliterator.
     */
    public static <T> SourceSpliterator<T> spliterator(Collection<T> c) {
        Objects.requireNonNull(c);
        if (c instanceof ArrayList) {
            return new ArrayListSpliterator<>((ArrayList<T>) c, 0, -1, 0);
        }
        if (c instanceof Vector) {
            return new VectorSpliterator<>((Vector<T>) c, null, 0, -1, 0);
        }
        return new SpliteratorWrapper<>(c.spliterator());
    }

    private static boolean isClassPresent(String name) {
        try {
            Class.forName(name, false, Spliterators.class.getClassLoader());
            return true;
        } catch (Throwable t) {
            return false;
        }
    }
}
