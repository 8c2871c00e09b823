package ixrarex.payment;

/**
 * What a terminal info request carries: the stored login and password, and the card reader's type
 * code and serial number.
 */
public class InfoRequestBody {
    public final String login;
    public final String password;
    public final String readerType;
    public final String serialNumber;

    public InfoRequestBody(String login, String password, String readerType, String serialNumber) {
        this.login = login;
        this.password = password;
        this.readerType = readerType;
        this.serialNumber = serialNumber;
    }
}
