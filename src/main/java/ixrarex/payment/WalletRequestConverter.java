/*
 * Converts a ReaderEventListener into RequestOptions, copying its wallet and subject fields into a
 * builder made from the secondary dictionary.
 */
package ixrarex.payment;

public class WalletRequestConverter extends NullSafeConverter {

    @Override
    public Object convert(Object object) {
        final ReaderEventListener request = (ReaderEventListener)object;
        final Dictionary primary = DictionaryHolder.primary;
        // Fails with IllegalStateException unless DictionaryHolder.core has been set; the check
        // runs under the class lock.
        synchronized (DictionaryHolder.class) {
            if (DictionaryHolder.core == null) {
                throw new IllegalStateException("DictionaryCore Holder has not been initialized!");
            }
        }
        final RequestOptions.Builder builder = new RequestOptions.Builder(DictionaryHolder.secondary);
        builder.transactionWalletType = request.transactionWalletType;
        // The extra wallet type is always cleared and enabled is always set to true, whatever the
        // input holds.
        builder.walletTypeExtra = null;
        builder.subjectType = request.subjectType;
        builder.enabled = true;
        builder.walletProvider = request.walletProvider;
        builder.walletSubjectType = request.walletSubjectType;
        builder.walletTokenId = request.walletTokenId;
        return new RequestOptions(builder);
    }
}
