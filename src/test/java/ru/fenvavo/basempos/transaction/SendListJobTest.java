/*
 * Robolectric tests of sending the day's operations list to an e-mail address. The @Before step
 * signs in against a local ProcessingServer, whose card payment gives the operations tab a row. It
 * then opens that tab, waits for the list, taps its send button and idles so the address dialog is
 * open. Each test types into that dialog's field, taps its OK button and waits for the result
 * dialog's text. The @After step stops the server and drops the app state.
 */
package ru.fenvavo.basempos.transaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import ru.fenvavo.feature.externalapplication.ExternalApiJobTest;
import ru.fenvavo.softpos.alfaru.R;
import ru.fenvavo.softpos.alfaru.server.ProcessingServer;

/** J18: the operations tab sends the listed operations to an e-mail address through the server. */
@RunWith(RobolectricTestRunner.class)
public class SendListJobTest {

    private final ProcessingServer server = new ProcessingServer("FakeReader:1111");
    private OperationActivity screen;

    @After
    public void stop() {
        ExternalApiJobTest.forget(server);
    }

    /** Signed in, the operations tab's send button tapped: the address dialog is open. */
    @Before
    public void askForTheAddress() throws Exception {
        ExternalApiJobTest.start(server);
        // signIn, unlike signInOnly, also books a card payment, so the list has something to send.
        ExternalApiJobTest.signIn(server);
        screen = Robolectric.buildActivity(OperationActivity.class).setup().get();
        RecyclerView list = ExternalApiJobTest.operationsTab(screen);
        // The list fills from the server's answer, so rows appear only after some idling.
        ExternalApiJobTest.idleUntil(() -> list.getChildCount() > 0);
        assertTrue(screen.findViewById(R.id.send_email_button).isShown());
        screen.findViewById(R.id.send_email_button).performClick();
        ExternalApiJobTest.idle();
    }

    @Test
    public void theListIsSentToTheAddressTyped() throws Exception {
        ((EditText) screen.findViewById(R.id.serverEdit)).setText("buyer@mail.ru");
        // The stand-in writes the address it was asked to send the list to on its output.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // The server prints the address it sent to. Stdout is captured with autoflush and restored
        // in finally, so a failing wait does not leave later tests' output swallowed.
        System.setOut(new PrintStream(printed, true));
        String done = screen.getString(R.string.operation_successful);
        try {
            screen.findViewById(R.id.okButton).performClick();
            // The null check comes first because the dialog view is absent until the answer
            // arrives.
            ExternalApiJobTest.idleUntil(() -> screen.findViewById(R.id.custom_dialog_content) != null
                    && done.contentEquals(((TextView) screen.findViewById(R.id.custom_dialog_content)).getText()));
        } finally {
            System.setOut(out);
        }
        assertEquals(done, ((TextView) screen.findViewById(R.id.custom_dialog_content)).getText().toString());
        // The captured output serves as the failure message, showing what the server did print.
        assertTrue(printed.toString(), printed.toString().contains("sent to buyer@mail.ru"));
    }

    /** An address without its domain's ending is refused before anything is sent. */
    @Test
    public void anIncompleteAddressIsRefused() throws Exception {
        ((EditText) screen.findViewById(R.id.serverEdit)).setText("buyer@mail");
        // "buyer@mail" lacks a domain ending; the refusal shows the empty-address message.
        screen.findViewById(R.id.okButton).performClick();
        ExternalApiJobTest.idleUntil(() -> screen.findViewById(R.id.custom_dialog_content) != null);
        assertEquals(screen.getString(R.string.error_email_is_empty), ((TextView) screen.findViewById(R.id.custom_dialog_content)).getText().toString());
    }
}
