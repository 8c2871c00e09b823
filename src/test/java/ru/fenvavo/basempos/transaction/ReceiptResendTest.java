/*
 * Robolectric tests of the receipt resend screen against a local ProcessingServer. Most tests
 * build the screen through the screen helper from a DeviceState that carries only a phone. One
 * test reaches it the way a user does, from the details of a listed operation after two card
 * payments. Checks read the screen's fields, the dialog text it shows, the value the core's
 * session store keeps for sending, or the server's own record from GetOperations. The @After step
 * stops the server and drops app and core state, so each test starts from a fresh app.
 */
package ru.fenvavo.basempos.transaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import com.google.gson.JsonArray;
import ixrarex.payment.AppBase;
import ixrarex.payment.DeviceState;
import ixrarex.payment.InterfaceManager;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import ru.fenvavo.feature.externalapplication.ExternalApiJobTest;
import ru.fenvavo.softpos.alfaru.R;
import ru.fenvavo.softpos.alfaru.server.ProcessingServer;

/** The receipt resend screen's rules: what it offers, what it refuses and what it sends. */
@RunWith(RobolectricTestRunner.class)
public class ReceiptResendTest {

    private final ProcessingServer server = new ProcessingServer("FakeReader:1111");

    @After
    public void stop() {
        ExternalApiJobTest.forget(server);
    }

    /** The resend screen of an operation with this phone, on a terminal that logs its operations (logTransactions) or not. */
    private ResendCheckActivity screen(String phone, boolean logTransactions) throws Exception {
        ExternalApiJobTest.start(server);
        ExternalApiJobTest.handOver();
        // The flag decides whether the phone field is shown:
        // theOperationsPhoneIsOfferedWithoutAnEmail expects it hidden with false, and
        // aPhoneAloneIsSentAsDigits expects it shown with true.
        AppBase.instance.getAppConfig().logTransactions = logTransactions;
        DeviceState operation = new DeviceState();
        // Only the phone is set; with a null phone the screen has no address to prefill, which
        // noAddressAtAllIsRefused relies on.
        operation.phone = phone;
        return Robolectric.buildActivity(ResendCheckActivity.class, new Intent().putExtra("TransactionObject", operation)).setup().get();
    }

    /** A listed operation's details, Send the receipt, an address: the stand-in records it for that operation, the screen closes. */
    @Test
    public void aListedOperationsReceiptIsSentForIt() throws Exception {
        ExternalApiJobTest.start(server);
        // Two payments give the list two operations, so the final check can tell that only the
        // first booked one got the address.
        String session = ExternalApiJobTest.signInOnly(server);
        ExternalApiJobTest.cardPayment(server, session);
        ExternalApiJobTest.cardPayment(server, session);
        OperationActivity list = Robolectric.buildActivity(OperationActivity.class).setup().get();
        ExternalApiJobTest.openFirstOperation(list);
        ExternalApiJobTest.button(list.getWindow().getDecorView(), list.getString(R.string.receipt_sending_title)).performClick();
        // The details screen only records the Intent it started, so the resend screen is built
        // from that Intent here.
        ResendCheckActivity a = Robolectric.buildActivity(ResendCheckActivity.class, ExternalApiJobTest.nextScreen()).setup().get();
        a.emailField.setText("buyer@mail.ru");
        a.confirmButton.performClick();
        ExternalApiJobTest.idleUntil(a::isFinishing);
        assertTrue(a.isFinishing());
        JsonArray day = ExternalApiJobTest.post(server, "GetOperations", "\"Session\":\"" + session + "\"").getAsJsonArray("Trans");
        assertEquals("[\"buyer@mail.ru\", null]", "[" + day.get(0).getAsJsonObject().get("@email") + ", " + day.get(1).getAsJsonObject().get("@email") + "]");
    }

    @Test
    public void theOperationsPhoneIsOfferedWithoutAnEmail() throws Exception {
        ResendCheckActivity a = screen("+7 900 123-45-67", false);
        // The operation's phone is prefilled into the e-mail field.
        assertEquals("+7 900 123-45-67", a.emailField.getText().toString());
        // Without logTransactions the phone field is not offered (ResendCheckActivity).
        assertFalse(a.phoneField.isShown());
    }

    @Test
    public void noAddressAtAllIsRefused() throws Exception {
        ResendCheckActivity a = screen(null, false);
        a.confirmButton.performClick();
        // Runs the posted work so the refusal dialog is in place before its text is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(a.getString(R.string.empty_email_phone), ((TextView) a.findViewById(R.id.custom_dialog_content)).getText().toString());
    }

    @Test
    public void aPhoneAloneIsSentAsDigits() throws Exception {
        ResendCheckActivity a = screen(null, true);
        assertTrue(a.phoneField.isShown());
        a.phoneField.setText("+7 (900) 123-45-67");
        a.confirmButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Object sent = ((InterfaceManager) AppBase.instance.coreClient.base).sessionStore.transactionValues.get("transactionUserPhone");
        // The typed "+7 (900) 123-45-67" keeps only its digits, 79001234567, in the value the core
        // stores for the transaction.
        assertEquals("79001234567", sent);
    }
}
