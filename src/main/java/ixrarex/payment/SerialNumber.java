package ixrarex.payment;

/**
 * The card reader's serial number with the login and password the reader was registered with,
 * kept in the session under "cardReaderSerialNumber".
 */
public class SerialNumber {
    public final String serialNumber;

    public final String login;

    public final String password;

    public SerialNumber(String serialNumber, String login, String password) {
        this.serialNumber = serialNumber;
        this.login = login;
        this.password = password;
    }
}
