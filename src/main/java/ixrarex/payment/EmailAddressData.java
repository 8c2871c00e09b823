/*
 * Email-address parse result holding the local, domain and top-level parts. getDisplayResult joins
 * them in that order through ParsedResult.appendValue into a buffer with a starting capacity of
 * 30.
 */
package ixrarex.payment;

public final class EmailAddressData extends ParsedResult {

    public final String localPart;
    public final String domainPart;
    public final String topLevelPart;

    public EmailAddressData(String localPart, String domainPart, String topLevelPart, String query) {
        super(ParsedResultType.EMAIL_ADDRESS);
        this.localPart = localPart;
        this.domainPart = domainPart;
        this.topLevelPart = topLevelPart;
    }

    @Override
    public String getDisplayResult() {
        StringBuilder result = new StringBuilder(30);
        appendValue(localPart, result);
        appendValue(domainPart, result);
        appendValue(topLevelPart, result);
        return result.toString();
    }
}
