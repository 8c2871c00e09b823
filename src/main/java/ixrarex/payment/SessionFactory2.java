/*
 * Creates a ContextSession from the context and the config; the config must be a
 * TaggedPatternConfig, or the cast throws ClassCastException.
 */
package ixrarex.payment;

import android.content.Context;

public class SessionFactory2 implements SessionFactory {

    @Override
    public TransactionData5 create(Context context, TaggedPattern processingConfig) {
        TaggedPatternConfig provider = (TaggedPatternConfig) processingConfig;
        return new ContextSession(context, provider);
    }

}
