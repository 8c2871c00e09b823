package ixrarex.payment;

/**
 * One step of a configuration update: the file type to load and the pause, in seconds, after a
 * successful upload.
 */
public class ConfigStep {
    public final ConfigType type;
    public final int delay;

    public ConfigStep(ConfigType type, int delay) {
        this.type = type;
        this.delay = delay;
    }
}
