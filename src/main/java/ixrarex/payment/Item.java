/*
 * Holds one processing item's settings in final fields that only the constructor sets, so an Item
 * never changes once built.
 */
package ixrarex.payment;

/**
 * One configured processing item as the terminal settings list it: its id, texts and display
 * flags.
 */
public final class Item {
    public final Integer id;
    public final String name;
    public final String content;
    public final String format;
    public final String value;
    public final String type;
    public final String status;
    public final boolean visible;
    public final boolean preview;
    public final boolean fullscreen;
    public final boolean overwrite;
    public final boolean keepScreen;

    /**
     * Arguments are stored in the order given with no checks. Since id is a boxed Integer it may
     * be null, and any of the six strings may be null as well.
     */
    public Item(Integer id, String name, String content, String format, String value, String type, String status,
                boolean visible, boolean preview, boolean fullscreen, boolean overwrite, boolean keepScreen) {
        this.id = id;
        this.name = name;
        this.content = content;
        this.format = format;
        this.value = value;
        this.type = type;
        this.status = status;
        this.visible = visible;
        this.preview = preview;
        this.fullscreen = fullscreen;
        this.overwrite = overwrite;
        this.keepScreen = keepScreen;
    }
}
