/*
 * Immutable wrapper whose describe() returns the stored token string unchanged, including null.
 */
package ixrarex.payment;

public final class TokenHolder implements Describable {
    public final String token;

    public TokenHolder(String str) {
        this.token = str;
    }

    @Override
    public final String describe() {
        return this.token;
    }
}
