package ru.fenvavo.basempos.transaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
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

    private final ProcessingServer server = new ProcessingServer("9001234567:1111");

    @After
    public void stop() {
        ExternalApiJobTest.forget(server);
    }

    /** The resend screen of an operation with this phone, on a terminal that logs its operations (logTransactions) or not. */
    private ResendCheckActivity screen(String phone, boolean logTransactions) throws Exception {
        ExternalApiJobTest.start(server);
        ExternalApiJobTest.handOver();
        AppBase.instance.getAppConfig().logTransactions = logTransactions;
        DeviceState operation = new DeviceState();
        operation.phone = phone;
        return Robolectric.buildActivity(ResendCheckActivity.class, new Intent().putExtra("TransactionObject", operation)).setup().get();
    }

    @Test
    public void theOperationsPhoneIsOfferedWithoutAnEmail() throws Exception {
        ResendCheckActivity a = screen("+7 900 123-45-67", false);
        assertEquals("+7 900 123-45-67", a.emailField.getText().toString());
        // Without logTransactions the phone field is not offered (ResendCheckActivity).
        assertFalse(a.phoneField.isShown());
    }

    @Test
    public void noAddressAtAllIsRefused() throws Exception {
        ResendCheckActivity a = screen(null, false);
        a.confirmButton.performClick();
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
        assertEquals("79001234567", sent);
    }
}
