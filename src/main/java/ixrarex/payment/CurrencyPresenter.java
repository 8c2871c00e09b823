/*
 * Resolves currencies from the currency DAO's cache and turns them into AmountHolder display data.
 * Each lookup reloads and converts the cached list under the DAO lock and scans it in order, while
 * applyCurrency writes the chosen currency back as the cache's active entry and keeps it in
 * result. In single-currency mode only the default currency is offered, picked by configured code,
 * then the preferred match, then the first in the list.
 */
package ixrarex.payment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CurrencyPresenter {
    public final AppBase context;
    public final boolean useSingleCurrency;
    public final Integer defaultCurrencyCode;
    public AmountHolder result;

    public CurrencyPresenter(final AppBase context) {
        this.context = context;
        this.defaultCurrencyCode = this.context.getAppConfig().currencyCode;
        // Single-currency mode is the inverse of allowMultiCurrency; defaultCurrencyCode may be
        // null.
        this.useSingleCurrency = !this.context.getAppConfig().allowMultiCurrency;
    }

    public void setCurrency(Integer currencyCode) {
        final RequestItem currency = findCurrencyByCode(currencyCode);
        // Unlike findResult, an unknown code throws here instead of returning null.
        if (currency == null) {
            throw new IllegalArgumentException("An unsupported currency currency code is going to be used " + currencyCode);
        }

        applyCurrency(currency);
    }

    public final void applyCurrency(RequestItem currency) {
        result = buildResult(currency, currency.code);
        CurrencyDao currencyDao = (CurrencyDaoImpl) context.coreClient.getCurrencyDao();
        // The DAO lock is taken before the cache lock, the same order loadCurrencies uses; keep
        // that order when adding code that takes both.
        synchronized (currencyDao.lock) {
            SessionHolder cache = currencyDao.storage.currencyCache;
            CurrencyFormatData data = new CurrencyFormatConverter().map(currency);
            synchronized (cache) {
                // A null conversion leaves the previous active entry in place, although result has
                // already been replaced.
                if (data != null) {
                    cache.activeSession = data;
                }
            }
        }
    }

    public final AmountHolder buildResult(RequestItem currency, Integer currencyCode) {
        // Each field pairs the item's own value with a CurrencyCode2 default for this numeric code
        // through valueOrDefault; the display name and alpha code both pair with alphaLabel.
        final CurrencyCode2 currencyData = CurrencyCode2.fromNumericCode(currencyCode);
        return new AmountHolder(currencyCode,
                ByteArrayUtil.valueOrDefault(currency.displayName, currencyData.alphaLabel),
                ByteArrayUtil.valueOrDefault(currency.minorUnits, currencyData.minorUnits),
                ByteArrayUtil.valueOrDefault(currency.symbolPosition == null ? null
                        : currency.symbolPosition.ordinal() != 0 ? AmountHolder.Position.RIGHT : AmountHolder.Position.LEFT,
                        AmountHolder.Position.RIGHT),
                ByteArrayUtil.valueOrDefault(currency.symbol, currencyData.symbol),
                ByteArrayUtil.valueOrDefault(currency.alphaCode, currencyData.alphaLabel));
    }

    public AmountHolder findResult(Integer currencyCode) {
        // Both a null code and a code missing from the cache give null.
        if (currencyCode == null) return null;

        final RequestItem item = findCurrencyByCode(currencyCode);
        return item == null ? null : buildResult(item, currencyCode);
    }

    public final List<RequestItem> loadCurrencies() {
        CurrencyDao currencyDao = (CurrencyDaoImpl) context.coreClient.getCurrencyDao();
        List<RequestItem> result;
        synchronized (currencyDao.lock) {
            Converter6<RequestItem, CurrencyFormatData> converter = new CurrencyFormatConverter();
            SessionHolder cache = currencyDao.storage.currencyCache;
            List<CurrencyFormatData> currencies;
            // Only the list reference is read under the cache lock; conversion happens after it
            // but still under the DAO lock.
            synchronized (cache) {
                currencies = cache.sessions;
            }
            result = new ArrayList<>();
            // A null cached list yields an empty list, never null.
            if (currencies != null) {
                for (CurrencyFormatData cc : currencies) {
                    result.add(converter.fromData(cc));
                }
            }
        }

        return result;
    }

    public final RequestItem findCurrency(ValuePredicate<RequestItem> match) {
        // Returns the first match in cache order, or null when nothing matches or the list is
        // empty.
        for (RequestItem cc : loadCurrencies()) {
            if (match.test(cc)) {
                return cc;
            }
        }
        return null;
    }

    public final RequestItem findCurrencyByCode(Integer currencyCode) {
        final ValuePredicate<RequestItem> match =
                new IntegerValueMatcher(currencyCode);

        return findCurrency(match);
    }

    public List<AmountHolder> getResults() {
        final ValueMapper collector = new FormatMapper(this);

        // In single-currency mode the list holds exactly one element, the default currency.
        final List<RequestItem> source = useSingleCurrency
                ? Collections.singletonList(selectDefaultCurrency())
                : loadCurrencies();

        return (List<AmountHolder>) new ListMapper(collector).map(source);
    }

    public final RequestItem selectDefaultCurrency() {
        final RequestItem preferredCurrency = findCurrency(PreferredCurrencyMatcher.INSTANCE);
        // The order is the configured code, then the preferred match, then the first loaded
        // currency, giving null when all are missing; each step loads the list on its own.
        final RequestItem defaultCurrency = defaultCurrencyCode != null ? findCurrencyByCode(defaultCurrencyCode) : null;

        final List<RequestItem> currencies = loadCurrencies();
        return DialogUtils.firstNonNull(new RequestItem[]{defaultCurrency, preferredCurrency, currencies.isEmpty() ? null : currencies.get(0)});
    }

    public void applyDefaultCurrency() {
        // selectDefaultCurrency runs twice, each time reloading the cache, and the currency
        // applied is the one found on the second call.
        if (selectDefaultCurrency() == null) {
            throw new IllegalStateException("Currencies list is empty");
        }

        applyCurrency(selectDefaultCurrency());
    }
}
