package ixrarex.payment;

/**
 * Asks the server for an operation's access configuration (json/GetOperationAccess): the card
 * reader's serial with the login and password it was registered with, the saved MAC data, the
 * operation's type and the reader type. The answer is a GetOperationAccessResponse.
 */
@RequestPath("json/GetOperationAccess")
public class GetOperationAccessRequest extends BaseMessage {
    @FieldSerialization
    public final String serial;
    @FieldSerialization
    public final InvoiceData invoice;
    @FieldSerialization
    public final String login;
    @FieldSerialization
    public final String password;
    @FieldSerialization
    public final CardOperationType transactionType;
    @FieldSerialization
    public final ReaderModel2 parser;

    public GetOperationAccessRequest(Builder builder) {
        this.serial = builder.serial;
        this.invoice = builder.invoice;
        this.login = builder.login;
        this.password = builder.password;
        this.transactionType = builder.transactionType;
        this.parser = builder.parser;
    }

    /**
     * Every field is optional; unset ones stay null and are left out of the JSON.
     */
    public static class Builder {
        public String serial;
        public InvoiceData invoice;
        public String login;
        public String password;
        public CardOperationType transactionType;
        public ReaderModel2 parser;
    }
}
