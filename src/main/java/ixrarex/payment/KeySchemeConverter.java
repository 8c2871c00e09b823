package ixrarex.payment;

/**
 * Gives the form of the master key a terminal key is loaded under, from the key scheme the server
 * names: the transport key and the three master keys have forms of their own; a working key
 * (TAK, TDK, TPK) is not a master key form, so it gives UNKNOWN.
 */
public class KeySchemeConverter extends NullSafeConverter<KeyType, MasterKeyForm> {

    @Override
    public MasterKeyForm convert(KeyType scheme) {
        switch (scheme) {
            case TLK:
                return MasterKeyForm.TLK;
            case TPMK:
                return MasterKeyForm.TPMK;
            case TAMK:
                return MasterKeyForm.TAMK;
            case TDMK:
                return MasterKeyForm.TDMK;
            default:
                return MasterKeyForm.UNKNOWN;
        }
    }
}
