package ixrarex.payment;

/**
 * The currency access the data manager hands out, over the SessionHolder that the terminal
 * settings fill in (SessionDataSaver).
 */
public class CurrencyDaoImpl extends CurrencyDao {

    public CurrencyDaoImpl(SessionHolder currencyCache) {
        super(currencyCache);
    }
}
