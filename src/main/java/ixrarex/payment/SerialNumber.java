package ixrarex.payment;

/**
 * The card reader's serial number with the login and password the reader was registered with,
 * kept in the session under "cardReaderSerialNumber".
 */
public class SerialNumber {
    public final String serialNumber;

    public final String login;

    public final String password;

    /** The serial number again, under the name InfoRequestHandler reads. */
    public final String value;

    public SerialNumber(String serialNumber, String login, String password) {
        this.serialNumber = serialNumber;
        this.value = serialNumber;
        this.login = login;
        this.password = password;
    }
}
