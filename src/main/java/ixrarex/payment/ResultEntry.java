/*
 * Plain holder tying a key to an ActivityContext and a LicenseView target.
 */
package ixrarex.payment;

public class ResultEntry {
    public final ActivityContext name;
    public final LicenseView target;
    public final String key;

    public ResultEntry(ActivityContext name, LicenseView target, String key) {
        this.name = name;
        this.target = target;
        this.key = key;
    }
}
