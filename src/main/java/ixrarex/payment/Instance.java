/*
 * Lazily created shared Instance; the synchronized getter keeps concurrent first calls from
 * creating two.
 */
package ixrarex.payment;

public class Instance {
    public static Instance instance;

    public static synchronized Instance getInstance() {
        if (instance != null) {
            return instance;
        }

        instance = new Instance();
        return instance;
    }
}
