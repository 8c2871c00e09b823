package ixrarex.payment;

/**
 * Turns one of the terminal's key quintets (RID, index, public key, expiration, SHA-1 hash, in the
 * order TerminalConfigBuilder fills them) into the CA key a reader configuration message carries.
 */
public class StringQuintetMapper implements Mapper<StringQuintet, CheckRule> {
    @Override
    public CheckRule map(StringQuintet quintet) {
        return new CheckRule(quintet.first, quintet.second, quintet.third, quintet.fourth, quintet.fifth);
    }
}
