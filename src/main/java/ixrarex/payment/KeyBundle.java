package ixrarex.payment;

/**
 * The payment module's two keys (ModuleRegistry.keys), as they were last set; null until then.
 */
public class KeyBundle {
    public String keyA;
    public String keyB;

    public synchronized String getKeyA() {
        return keyA;
    }

    public synchronized String getKeyB() {
        return keyB;
    }
}
