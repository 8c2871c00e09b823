package ixrarex.payment;

/**
 * Gives a received terminal key's name (its KeyType constant's name, such as "TPK"), as
 * KeyLoadCallback2 keeps the set of loaded key names in the session values.
 */
public class KeyNameExtractor {

    public String extractName(Object key) {
        return ((KeyType) key).name();
    }
}
