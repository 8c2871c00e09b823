package ixrarex.payment;

/**
 * Which runtime the app runs on, for code that reads collections' internal fields (the backing
 * array of CopyOnWriteArrayList is named differently on Android).
 */
public final class RuntimeInfo {
    /** An Android runtime (libcore present), not a JVM, Robolectric included. */
    public static final boolean isAndroid = EnvironmentCheck.isAndroidRuntime();

    /** Android 7.0 or later, whose collections come from OpenJDK (GLES32's debug callback is there). */
    public static final boolean isModernAndroid =
            isAndroid && SpliteratorPlatform.isClassPresent("android.opengl.GLES32$DebugProc");

    private RuntimeInfo() {
    }
}
