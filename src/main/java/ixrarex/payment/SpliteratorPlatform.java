package ixrarex.payment;

/**
 * What the runtime's collection internals look like. Android before 7.0 (no GLES32 debug callback
 * yet) names the backing arrays "elements" and keeps no modification count.
 */
public final class SpliteratorPlatform {
    public static final boolean usesElementsField =
            isClassPresent("android.util.DisplayMetrics") && !isClassPresent("android.opengl.GLES32$DebugProc");

    public SpliteratorPlatform() {
    }

    public static boolean isClassPresent(String name) {
        try {
            Class.forName(name, false, SpliteratorPlatform.class.getClassLoader());
            return true;
        } catch (Throwable e) {
            return false;
        }
    }
}
