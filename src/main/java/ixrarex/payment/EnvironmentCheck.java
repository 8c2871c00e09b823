/*
 * Probes by reflection at class load for libcore.io.Memory and for Robolectric, treating any
 * lookup failure as absence. isAndroidRuntime is true only when the first class loads and the
 * second does not.
 */
package ixrarex.payment;

public final class EnvironmentCheck {
	public static final Class<?> memoryClass;
	public static final boolean robolectricPresent;

	static {
		Class cls;
		try {
			cls = Class.forName("libcore.io.Memory");
		} catch (Throwable unused) {
			cls = null;
		}
		memoryClass = cls;
		try {
			cls = Class.forName("org.robolectric.Robolectric");
		} catch (Throwable unused) {
			cls = null;
		}
		robolectricPresent = cls != null;
	}

	public static boolean isAndroidRuntime() {
		return (memoryClass != null) && !robolectricPresent;
	}
}
