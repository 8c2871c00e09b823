package ru.fenvavo.basempos.transaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;
import com.google.gson.JsonParser;
import ixrarex.payment.AppBase;
import ixrarex.payment.CurrencyPresenter;
import ixrarex.payment.PickerClickListener;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import ru.fenvavo.feature.externalapplication.ExternalApiJobTest;
import ru.fenvavo.softpos.alfaru.R;
import ru.fenvavo.softpos.alfaru.server.ProcessingServer;

/**
 * The payment tab: its pay buttons take only an amount above zero, and one tap at a time; its keypad
 * takes no amount above the terminal's largest (TerminalConfig3.maxAmount).
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentButtonsTest {

    private final ProcessingServer server = new ProcessingServer("FakeReader:1111");

    @After
    public void stop() {
        ExternalApiJobTest.forget(server);
    }

    @Test
    public void thePayButtonsFollowTheAmount() throws Exception {
        ExternalApiJobTest.start(server);
        ExternalApiJobTest.signIn(server);
        OperationActivity screen = Robolectric.buildActivity(OperationActivity.class).setup().get();
        // One currency: no currency picker's arrow (AmountSpinnerView shows it for several).
        assertFalse(screen.findViewById(R.id.spinner_arrow).isShown());
        View pay = screen.findViewById(R.id.pay_by_card_button);
        StringBuilder enabled = new StringBuilder().append(pay.isEnabled());
        for (String key : new String[] {"5", "\u232b"}) {
            ExternalApiJobTest.tap(screen.findViewById(R.id.numeric_keyboard_layout), key);
            enabled.append(' ').append(pay.isEnabled());
        }
        assertEquals("false true false", enabled.toString());
    }

    @Test
    public void aDoubleTapStartsOnePayment() throws Exception {
        ExternalApiJobTest.start(server);
        ExternalApiJobTest.signIn(server);
        OperationActivity screen = Robolectric.buildActivity(OperationActivity.class).setup().get();
        ExternalApiJobTest.tap(screen.findViewById(R.id.numeric_keyboard_layout), "5");
        View pay = screen.findViewById(R.id.pay_by_card_button);
        pay.performClick();
        pay.performClick();
        assertNotNull(shadowOf(screen).getNextStartedActivity());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    /**
     * With the terminal's accounting on (accountingEnabled: the amount tab's subject and tax rate pickers, no defaults) and its
     * subjects asked for (subjectEnabled), a payment waits for its subject and tax rate (AmountFragment.getLayout, PaymentInstrumentsTab).
     */
    @Test
    public void withSubjectsOnAPaymentWaitsForItsSubjectAndTaxRate() throws Exception {
        ExternalApiJobTest.start(server);
        ExternalApiJobTest.signIn(server);
        AppBase.instance.getAppConfig().accountingEnabled = true;
        AppBase.instance.getAppConfig().subjectEnabled = true;
        OperationActivity screen = Robolectric.buildActivity(OperationActivity.class).setup().get();
        ExternalApiJobTest.tap(screen.findViewById(R.id.numeric_keyboard_layout), "5");
        screen.findViewById(R.id.pay_by_card_button).performClick();
        ExternalApiJobTest.idle();
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals(screen.getString(R.string.subject_dialog), ((TextView) screen.findViewById(R.id.custom_dialog_content)).getText().toString());
        screen.findViewById(R.id.custom_dialog_accept_button).performClick();
        ((Spinner) screen.findViewById(R.id.accountingSubjectSpinner)).setSelection(1);
        ((Spinner) screen.findViewById(R.id.taxRateSpinner)).setSelection(1);
        ExternalApiJobTest.idle();
        screen.findViewById(R.id.pay_by_card_button).performClick();
        assertNotNull(shadowOf(screen).getNextStartedActivity().getSerializableExtra("TaxRate"));
    }

    @Test
    public void theKeypadTakesNoAmountAboveTheLargest() throws Exception {
        ExternalApiJobTest.start(server);
        ExternalApiJobTest.signIn(server);
        OperationActivity screen = Robolectric.buildActivity(OperationActivity.class).setup().get();
        for (int i = 0; i < 7; i++) {
            ExternalApiJobTest.tap(screen.findViewById(R.id.numeric_keyboard_layout), "8");
        }
        TextView amount = screen.findViewById(R.id.amount_and_currency_view);
        assertEquals("999 999.99 \u20bd", amount.getText().toString().replaceAll("[\u202a-\u202e]", ""));
        screen.findViewById(R.id.pay_by_card_button).performClick();
        assertEquals(99999999L, shadowOf(screen).getNextStartedActivity().getSerializableExtra("Amount"));
    }

    /**
     * A terminal whose sign-in sets the amount input to minor units (AmountInputType, in any case)
     * takes each digit as the last minor unit and erases the last one typed (DigitEntry,
     * FixedPointDecrementer); the payment takes the amount shown.
     */
    @Test
    public void aMinorUnitsKeypadTypesTheAmountFromTheRight() throws Exception {
        ExternalApiJobTest.start(server);
        ExternalApiJobTest.signInOnly(server, answer -> answer.addProperty("AmountInputType", "minor_units"));
        OperationActivity screen = Robolectric.buildActivity(OperationActivity.class).setup().get();
        TextView amount = screen.findViewById(R.id.amount_and_currency_view);
        StringBuilder shown = new StringBuilder();
        for (String key : new String[] {"1", "2", "5", "0", "\u232b", "\u232b"}) {
            ExternalApiJobTest.tap(screen.findViewById(R.id.numeric_keyboard_layout), key);
            shown.append(amount.getText().toString().replaceAll("[\u202a-\u202e]", "")).append(", ");
        }
        assertEquals("0.01 \u20bd, 0.12 \u20bd, 1.25 \u20bd, 12.50 \u20bd, 1.25 \u20bd, 0.12 \u20bd, ", shown.toString());
        screen.findViewById(R.id.pay_by_card_button).performClick();
        assertEquals(12L, shadowOf(screen).getNextStartedActivity().getSerializableExtra("Amount"));
    }

    /**
     * A terminal whose sign-in lists neither the app's currency (TerminalConfig3.currencyCode, the
     * rouble) nor the rouble takes its first currency on the payment tab, whichever the sign-in marks
     * active (CurrencyPresenter.selectDefaultCurrency), in that currency's units: with no minor units
     * (Exponent 0) the keys are whole units (the keypad's amount takes the currency's fraction
     * digits); the payment runs in it at the amount shown. The tab names the sign-in's merchant
     * (MerchantName, SessionDataSaver.storeMerchant).
     */
    @Test
    public void aTerminalWithoutTheRoubleTakesItsFirstCurrencyInItsUnits() throws Exception {
        ExternalApiJobTest.start(server);
        ExternalApiJobTest.signInOnly(server, answer -> {
            answer.add("Currency", JsonParser.parseString("[{\"Code\":392,\"Exponent\":0,\"Symbol\":\"Y\"},"
                    + "{\"Code\":978,\"Exponent\":2,\"Symbol\":\"E\",\"Active\":true}]"));
            answer.addProperty("MerchantName", "Corner shop");
        });
        OperationActivity screen = Robolectric.buildActivity(OperationActivity.class).setup().get();
        assertEquals("Corner shop", ((TextView) screen.findViewById(R.id.merchant_field)).getText().toString());
        TextView amount = screen.findViewById(R.id.amount_and_currency_view);
        StringBuilder shown = new StringBuilder();
        for (String key : new String[] {"1", "2", "5"}) {
            ExternalApiJobTest.tap(screen.findViewById(R.id.numeric_keyboard_layout), key);
            shown.append(amount.getText().toString().replaceAll("[\u202a-\u202e]", "")).append(", ");
        }
        assertEquals("1 Y, 12 Y, 125 Y, ", shown.toString());
        screen.findViewById(R.id.pay_by_card_button).performClick();
        assertEquals(125L, shadowOf(screen).getNextStartedActivity().getSerializableExtra("Amount"));
        assertEquals(Integer.valueOf(392), AppBase.instance.coreClient.getCallbackRegistry().controller.terminalState.config.getSession().code);
    }

    /**
     * A terminal allowed several currencies (TerminalConfig3.allowMultiCurrency, which no shipped
     * config sets) offers them in the amount's spinner; a currency picked there with other fraction
     * digits (PickerItemClickListener) is typed in its own units and paid at the amount shown.
     */
    @Test
    public void aCurrencyPickedInTheSpinnerIsTypedInItsUnits() throws Exception {
        ExternalApiJobTest.start(server);
        ExternalApiJobTest.signInOnly(server, answer -> answer.add("Currency", JsonParser.parseString(
                "[{\"Code\":643,\"Exponent\":2,\"Symbol\":\"R\",\"Active\":true},{\"Code\":414,\"Exponent\":3,\"Symbol\":\"KD\"}]")));
        // As the app starts with such a config: its currencies presenter several, the default one
        // selected (applyDefaultCurrency, which nothing in the tree calls).
        AppBase.instance.getAppConfig().allowMultiCurrency = true;
        AppBase.instance.notifier = new CurrencyPresenter(AppBase.instance);
        AppBase.instance.notifier.applyDefaultCurrency();
        OperationActivity screen = Robolectric.buildActivity(OperationActivity.class).setup().get();
        TextView amount = screen.findViewById(R.id.amount_and_currency_view);
        assertTrue(screen.findViewById(R.id.spinner_arrow).isShown());
        amount.performClick();
        ((PickerClickListener) shadowOf((View) amount).getOnClickListener()).popup.performItemClick(1);
        StringBuilder shown = new StringBuilder();
        for (String key : new String[] {"1", "2", "5"}) {
            ExternalApiJobTest.tap(screen.findViewById(R.id.numeric_keyboard_layout), key);
            shown.append(amount.getText().toString().replaceAll("[\u202a-\u202e]", "")).append(", ");
        }
        assertEquals("1.000 KD, 12.000 KD, 125.000 KD, ", shown.toString());
        screen.findViewById(R.id.pay_by_card_button).performClick();
        assertEquals(125000L, shadowOf(screen).getNextStartedActivity().getSerializableExtra("Amount"));
    }
}
