package ixrarex.payment;

/**
 * What a successful terminal key load reports back: which key was loaded and in which master key
 * form.
 */
public class LoadKeySuccessData {
    public final KeyType keyType;
    public final MasterKeyForm masterKeyForm;

    public LoadKeySuccessData(KeyType keyType, MasterKeyForm masterKeyForm) {
        this.keyType = keyType;
        this.masterKeyForm = masterKeyForm;
    }

    @Override
    public String toString() {
        return "LoadKeySuccessData{keyType=" + keyType + ", masterKeyForm=" + masterKeyForm + '}';
    }
}
