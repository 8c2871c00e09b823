/*
 * Holds three algorithm object identifiers as interface constants. They are built once, when the
 * interface is first initialized, in declaration order: default, then secondary, then tertiary,
 * then the initialized flag.
 */
package ixrarex.payment;

/**
 * <p>Интерфейс, содержащий константы идентификаторов алгоритма OID.
 *
 */
public interface AlgorithmOids {

    /**
     * Set to the identifier that initDefaultAlgorithmId returns last.
     */
    public static final ObjectIdentifier defaultAlgorithmId = initDefaultAlgorithmId();
    public static final ObjectIdentifier secondaryAlgorithmId = new ObjectIdentifier("1.3.14.3.2.27");
    public static final ObjectIdentifier tertiaryAlgorithmId = new ObjectIdentifier("1.3.14.3.2.29");

    /**
     * Implicitly static and final. checkInitialized always returns true, so the flag is true once
     * the interface is initialized.
     */
    boolean initialized = checkInitialized();

    static boolean checkInitialized() {
        new ObjectIdentifier("1.3.14.7.2.1.1");
        return true;
    }

    static ObjectIdentifier initDefaultAlgorithmId() {
        // Прочие идентификаторы создаются без сохранения
        new ObjectIdentifier("1.3.14.3.2.2");
        new ObjectIdentifier("1.3.14.3.2.3");
        new ObjectIdentifier("1.3.14.3.2.4");
        new ObjectIdentifier("1.3.14.3.2.6");
        new ObjectIdentifier("1.3.14.3.2.7");
        new ObjectIdentifier("1.3.14.3.2.8");
        new ObjectIdentifier("1.3.14.3.2.9");
        new ObjectIdentifier("1.3.14.3.2.17");
        return new ObjectIdentifier("1.3.14.3.2.26");
    }
}
