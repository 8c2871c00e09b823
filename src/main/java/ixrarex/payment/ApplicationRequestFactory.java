package ixrarex.payment;

/**
 * Answers a reader that asks which configured EMV application fits the card: the first of the
 * applications its configuration's connection part (Settings3) carries whose AID the matcher
 * accepts, or null when none does or none are carried. The authorization flag does not change
 * the lookup.
 */
public class ApplicationRequestFactory implements RequestFactory {

    public final Settings3 settings;

    public ApplicationRequestFactory(Settings3 settings) {
        this.settings = settings;
    }

    @Override
    public TransactionParams2 createRequest(StringMatcher amount, boolean amountOfAutorization) {
        ConnectionInfo connection = settings.connection;
        if (connection == null || connection.applications == null) {
            return null;
        }
        for (TransactionParams2 application : connection.applications) {
            if (application.aid != null && amount.matches(application.aid, null)) {
                return application;
            }
        }
        return null;
    }
}
