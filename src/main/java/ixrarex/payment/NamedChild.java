/*
 * ContentNode that keeps a name and its parent loader; the parent is taken as a
 * LocalizedContentSourceLoader but stored as a ContentSourceLoader.
 */
package ixrarex.payment;

public class NamedChild extends ContentNode {
    public final String name;
    public final ContentSourceLoader parent;

    public NamedChild(LocalizedContentSourceLoader localizedContentSourceLoader, String str) {
        this.parent = localizedContentSourceLoader;
        this.name = str;
    }
}
