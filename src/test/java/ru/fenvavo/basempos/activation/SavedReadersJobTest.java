package ru.fenvavo.basempos.activation;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.TextView;
import io.paperdb.Paper;
import ixrarex.payment.AppBase;
import ixrarex.payment.LoginType;
import java.util.ArrayList;
import java.util.Arrays;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowBuild;
import ru.fenvavo.basempos.splash.SplashStartTest;
import ru.fenvavo.basempos.transaction.OperationActivity;
import ru.fenvavo.feature.externalapplication.ExternalApiJobTest;
import ru.fenvavo.softpos.alfaru.R;
import ru.fenvavo.softpos.alfaru.server.ProcessingServer;

/**
 * Activation by reader: the saved readers button lists the readers used before; the one picked is the
 * login. On a POS the reader is the device itself ("unknown": the host's serial under Robolectric).
 */
@RunWith(RobolectricTestRunner.class)
public class SavedReadersJobTest {

    private final ProcessingServer server = new ProcessingServer("READER01:1111,unknown:1111");

    @After
    public void stop() {
        ExternalApiJobTest.forget(server);
    }

    @Test
    public void aSavedReaderIsPickedFromItsList() throws Exception {
        ExternalApiJobTest.start(server);
        Intent next = SplashStartTest.handOverOnKnownTerminal();
        ShadowBuild.setModel("Pixel"); // a phone, with a card reader of its own
        AppBase.instance.getAppConfig().contactMethods.add(LoginType.READER);
        Paper.book().write("ActivationReaders", new ArrayList<>(Arrays.asList("READER01", "READER02")));
        ActivationActivity screen = Robolectric.buildActivity(ActivationActivity.class, next).setup().get();
        ExternalApiJobTest.idle(20);
        screen.findViewById(R.id.show_readers_list_button).performClick();
        ExternalApiJobTest.idle(20);
        RecyclerView list = (RecyclerView) screen.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getView();
        list.layout(0, 0, 480, 800);
        list.getChildAt(0).performClick();
        ExternalApiJobTest.idle(20);
        assertEquals("READER01", ((TextView) screen.findViewById(R.id.destination_field)).getText().toString());
    }

    /** The reader manual's link, where the terminal shows it, opens in the app's web page (ReaderClickListener). */
    @Test
    public void theManualLinkOpensInTheApp() throws Exception {
        ExternalApiJobTest.start(server);
        Intent next = SplashStartTest.handOverOnKnownTerminal();
        AppBase.instance.getAppConfig().contactMethods.add(LoginType.READER);
        ShadowBuild.setModel("Pixel");
        AppBase.instance.getAppConfig().manualLinkEnabled = true;
        ActivationActivity screen = Robolectric.buildActivity(ActivationActivity.class, next).setup().get();
        screen.findViewById(R.id.activation_hint_text).performClick();
        ExternalApiJobTest.idle(20);
        WebView page = screen.findViewById(R.id.webView);
        assertEquals(screen.getString(R.string.reader_activation_manual_link), Shadows.shadowOf(page).getLastLoadedUrl());
    }

    /** J6 on a WPOS-3: the login is the device's serial (nothing typed); with the reader's password it activates and signs in. */
    @Test
    public void aPosActivatesWithItsOwnSerial() throws Exception {
        ExternalApiJobTest.start(server);
        Intent next = SplashStartTest.handOverOnKnownTerminal();
        AppBase.instance.getAppConfig().contactMethods.add(LoginType.READER);
        ActivationActivity screen = Robolectric.buildActivity(ActivationActivity.class, next).setup().get();
        screen.findViewById(R.id.next_button).performClick();
        TextView hint = screen.findViewById(R.id.switch_holder);
        String asked = screen.getString(R.string.fragment_activation_reader_desc_password);
        ExternalApiJobTest.idleUntil(() -> asked.equals(hint.getText().toString()));
        ((TextView) screen.findViewById(R.id.password_field)).setText("1111");
        screen.findViewById(R.id.next_button).performClick();
        assertEquals(OperationActivity.class.getName(), ExternalApiJobTest.nextScreen().getComponent().getClassName());
    }
}
