/*
 * Parsed result for an SMS: one or more phone numbers plus subject and body, shown joined through
 * the ParsedResult helpers. The via arguments are accepted but not stored.
 */
package ixrarex.payment;

public final class SmsMessage extends ParsedResult {
    public final String[] phoneNumbers;
    public final String subject;
    public final String body;

    public SmsMessage(String phoneNumber, String via, String subject, String body) {
        super(ParsedResultType.SMS);
        // A single number becomes a one-element array so both constructors share one form.
        phoneNumbers = new String[]{phoneNumber};
        this.subject = subject;
        this.body = body;
    }

    public SmsMessage(String[] numbers, String[] vias, String subject, String body) {
        super(ParsedResultType.SMS);
        // The array is kept as passed, not copied.
        phoneNumbers = numbers;
        this.subject = subject;
        this.body = body;
    }

    @Override
    public String getDisplayResult() {
        StringBuilder result = new StringBuilder(100);
        ParsedResult.appendValues(phoneNumbers, result);
        ParsedResult.appendValue(subject, result);
        ParsedResult.appendValue(body, result);
        return result.toString();
    }
}
