package ixrarex.payment;

import android.content.Context;

import java.util.List;
import java.util.Locale;

import ru.fenvavo.softpos.alfaru.R;

/**
 * One slip being built: the transaction, whose copy it is (role), its outcome, the cashier, and
 * the helpers that turn the template's spans into printed lines.
 */
public final class SlipContext {
    public final TransactionData5 session;
    public final OperatorRole role;
    public final ApprovalStatus status;
    public final String cashierName;
    public final CardOperationType transactionType;
    public final int hashCode;
    public final ContextHolder holder;
    public final JsonSettingsReader settingsReader;
    public final Filter filter;
    public final Formatter formatter;
    public final AmountFactory amountFactory = new AmountFactory();

    public SlipContext(SlipSettings settings, TransactionData5 session, OperatorRole role, ApprovalStatus status,
                       String cashierName, CardOperationType transactionType, int hashCode) {
        this.session = session;
        this.role = role;
        this.status = status;
        this.cashierName = cashierName;
        this.transactionType = transactionType;
        this.hashCode = hashCode;
        ActivityContext activity = settings.activityProvider.get();
        this.holder = new ContextHolder(activity);
        this.settingsReader = settings.settingsReader;
        this.filter = new Filter(transactionType, status, role);
        this.formatter = new Formatter(activity, activity.getResources().getConfiguration().locale);
    }

    /** The span's line with the value after its label; nothing when there is no value. */
    public BaseSymbology createField(String value, PrintSettings span) {
        if (value == null) {
            return null;
        }
        TextLineData line = lineOf(span);
        line.additionalText = value;
        return new StringFieldType(line);
    }

    /** The span's line with the value as its whole text; nothing when there is no value. */
    public BaseSymbology createTextField(String value, PrintSettings span) {
        if (value == null) {
            return null;
        }
        TextLineData line = lineOf(span);
        line.text = value;
        return new StringFieldType(line);
    }

    /** A title and its value on one line; nothing when both are missing. */
    public BaseSymbology createPairField(String title, String value, PrintSettings span) {
        if (title == null && value == null) {
            return null;
        }
        TextLineData line = lineOf(span);
        line.text = title;
        line.additionalText = value;
        return new StringFieldType(line);
    }

    /** The span printed as the template gives it. */
    public BaseSymbology createTemplateField(PrintSettings span) {
        return new StringFieldType(lineOf(span));
    }

    public static TextLineData lineOf(PrintSettings span) {
        return span != null ? new StringSpanMapper().map(span) : new TextLineData();
    }

    /** Tells whether a template section is meant for this slip. */
    public static final class Filter {
        public final CardOperationType transactionType;
        public final ApprovalStatus status;
        public final OperatorRole role;

        public Filter(CardOperationType transactionType, ApprovalStatus status, OperatorRole role) {
            this.transactionType = transactionType;
            this.status = status;
            this.role = role;
        }

        public boolean matches(SlipTemplate.Condition condition) {
            return condition == null
                    || (accepts(condition.transactionTypes, transactionType)
                    && accepts(condition.transactionStatuses, status)
                    && accepts(condition.slipTypes, role));
        }

        public static <T> boolean accepts(List<T> allowed, T value) {
            return allowed == null || allowed.isEmpty() || allowed.contains(value);
        }
    }

    /** Amounts, dates and signature rules of the slip, in the activity's language. */
    public static final class Formatter {
        public final Context context;
        public final Locale locale;

        public Formatter(Context context, Locale locale) {
            this.context = context;
            this.locale = locale;
        }

        public String formatAmount(long amount, AmountHolder currency) {
            return DialogUtils.formatAmountWithCurrency(amount, context.getString(R.string.currency_delimeter), currency);
        }

        /** Only the cashier's copy is signed, and only when the card asked for a signature. */
        public boolean requiresSignature(OperatorRole role, CvmType3 verificationType) {
            return role == OperatorRole.CASHIER
                    && (verificationType == CvmType3.SIGNATURE || verificationType == CvmType3.OFFLINE_PIN_AND_SIGN);
        }
    }

    /** The currency the transaction's amounts are printed in. */
    public static final class AmountFactory {
        public AmountHolder create(TransactionData5 session) {
            CurrencyFormatData currency = session.transactionCurrency;
            if (currency == null) {
                return new DefaultAmountHolder();
            }
            return new AmountHolder(currency.code, currency.name, currency.exponent, currency.symbolPosition,
                    currency.symbol, currency.letterCode);
        }
    }
}
