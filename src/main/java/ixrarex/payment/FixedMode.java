/*
 * SearchData built from a Config2's width and height, with a null third argument, plus a
 * replaceSource flag copied from Config2.enabled.
 */
package ixrarex.payment;

public class FixedMode extends SearchData {

    public final boolean replaceSource;

    public FixedMode(Config2 config) {
        super(config.width, config.height, null);
        this.replaceSource = config.enabled;
    }

    public static class Config2 {

        public final boolean enabled;

        public final int width, height;

        public Config2(int width, int height, Runnable runnable, boolean enabled) {
            this.width = width;
            this.height = height;
            this.enabled = enabled;
        }
    }
}
