/*
 * Strategies that turn one boolean, whether PIN is supported, into a TransactionParams3 that pairs
 * a CardSource with an AccessStatus. Each call builds a new instance. Three of the six strategies
 * ignore the flag and always return the same pair; the other three choose between two pairs.
 */
package ixrarex.payment;

public interface AuthModeStrategy
{
    public TransactionParams3 resolveMode(boolean isPinSupported);

    /**
     * Supported gives PIN with ALLOWED; unsupported switches to SIGN with BANNED.
     */
    public static class ConditionalPinMode implements AuthModeStrategy
    {
        @Override
        public TransactionParams3 resolveMode(boolean isPinSupported)
        {
            if (isPinSupported)
                return new TransactionParams3(CardSource.PIN, AccessStatus.ALLOWED);
            else
                return new TransactionParams3(CardSource.SIGN, AccessStatus.BANNED);
        }
    }

    /**
     * Ignores the flag: always PIN with BANNED.
     */
    public static class PinBannedMode implements AuthModeStrategy
    {
        @Override
        public TransactionParams3 resolveMode(boolean isPinSupported)
        {
            return new TransactionParams3(CardSource.PIN, AccessStatus.BANNED);
        }
    }

    /**
     * Ignores the flag: always PIN with ALLOWED.
     */
    public static class PinAllowedMode implements AuthModeStrategy
    {
        @Override
        public TransactionParams3 resolveMode(boolean isPinSupported)
        {
            return new TransactionParams3(CardSource.PIN, AccessStatus.ALLOWED);
        }
    }

    /**
     * The status stays ALLOWED in both cases; only the source falls back to UNDEFINED when PIN is
     * unsupported.
     */
    public static class PinOrUndefinedMode implements AuthModeStrategy
    {
        @Override
        public TransactionParams3 resolveMode(boolean isPinSupported)
        {
            if (isPinSupported)
                return new TransactionParams3(CardSource.PIN, AccessStatus.ALLOWED);
            else
                return new TransactionParams3(CardSource.UNDEFINED, AccessStatus.ALLOWED);
        }
    }

    /**
     * Ignores the flag; the status is UNDEFINED rather than ALLOWED or BANNED.
     */
    public static class SignOnlyMode implements AuthModeStrategy
    {
        @Override
        public TransactionParams3 resolveMode(boolean isPinSupported)
        {
            return new TransactionParams3(CardSource.SIGN, AccessStatus.UNDEFINED);
        }
    }

    /**
     * The status is BANNED in both cases; the flag only picks PIN or SIGN.
     */
    public static class PinOrSignBannedMode implements AuthModeStrategy
    {
        @Override
        public TransactionParams3 resolveMode(boolean isPinSupported)
        {
            if (isPinSupported)
                return new TransactionParams3(CardSource.PIN, AccessStatus.BANNED);
            else
                return new TransactionParams3(CardSource.SIGN, AccessStatus.BANNED);
        }
    }
}
