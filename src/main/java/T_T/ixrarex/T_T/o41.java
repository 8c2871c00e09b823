package T_T.ixrarex.T_T;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;
import java.util.Vector;

import ixrarex.payment.SourceSpliterator;
import ixrarex.payment.SpliteratorWrapper;
import ixrarex.payment.VectorSpliterator;

/**
 * Spliterators over collections. i is true on the older Android runtimes whose ArrayList keeps
 * its elements in a field named "array" (before API 24, which added GLES32.DebugProc).
 */
public final class o41 {
    public static final boolean i = "Dalvik".equals(System.getProperty("java.vm.name"))
            && !isClassPresent("android.opengl.GLES32$DebugProc");

    private o41() {
    }

    /**
     * ArrayList and Vector are walked over their backing arrays; any other collection through its
     * own spliterator.
     */
    public static <T> SourceSpliterator<T> e(Collection<T> c) {
        Objects.requireNonNull(c);
        if (c instanceof ArrayList) {
            return new u31<>((ArrayList<T>) c, 0, -1, 0);
        }
        if (c instanceof Vector) {
            return new VectorSpliterator<>((Vector<T>) c, null, 0, -1, 0);
        }
        return new SpliteratorWrapper<>(c.spliterator());
    }

    private static boolean isClassPresent(String name) {
        try {
            Class.forName(name, false, o41.class.getClassLoader());
            return true;
        } catch (Throwable t) {
            return false;
        }
    }
}
