package ru.fenvavo.basempos.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import ixrarex.payment.AppBase;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import ru.fenvavo.feature.externalapplication.ExternalApiJobTest;
import ru.fenvavo.feature.externalapplication.ExternalApplicationActivity;
import ru.fenvavo.softpos.alfaru.R;
import ru.fenvavo.softpos.alfaru.server.ProcessingServer;

/** Reader jobs on a WPOS-3, whose reader is built in, with no reader chosen. */
@RunWith(RobolectricTestRunner.class)
public class WposReaderJobsTest {

    private final ProcessingServer server = new ProcessingServer("FakeReader:1111");
    private String session;

    @Before
    public void signIn() throws Exception {
        ExternalApiJobTest.start(server);
        session = ExternalApiJobTest.signIn(server);
        ExternalApiJobTest.wpos3();
    }

    @After
    public void stop() {
        ExternalApiJobTest.forget(server);
    }

    /** J24: an external keys update connects the built-in reader and answers success. */
    @Test
    public void anExternalKeysUpdateRunsOnTheBuiltInReader() throws Exception {
        Activity caller = Robolectric.buildActivity(ExternalApplicationActivity.class,
                ExternalApiJobTest.externalCall("UPDATE_TERMINAL_KEYS", session, "")).setup().get();
        ExternalApiJobTest.idleUntil(() -> ExternalApiJobTest.answer(caller) != null);
        assertEquals("{\"result\":{\"code\":0,\"description\":\"Success\"}}", ExternalApiJobTest.answer(caller));
    }

    /** J34/J28: on a compact WPOS-3 with no printer set, an external call registers the fiscal module first, then is answered. */
    @Test
    public void anExternalCallOnACompactTerminalRegistersThePrinterFirst() throws Exception {
        AppBase.instance.getAppConfig().compactLayout = true;
        Activity caller = Robolectric.buildActivity(ExternalApplicationActivity.class,
                ExternalApiJobTest.externalCall("CLOSE_DAY", session, "")).setup().get();
        ExternalApiJobTest.idleUntil(() -> ExternalApiJobTest.answer(caller) != null);
        assertTrue(FiscalReportsTest.device().fiscalModuleActive);
        assertTrue(ExternalApiJobTest.answer(caller), ExternalApiJobTest.answer(caller).contains("\"result\":{\"code\":0"));
    }

    /** J25: the built-in reader is not among the terminal's (the stand-in's FAKE_READER), so the update offers the reader types. */
    @Test
    public void theReaderUpdateOffersTheTerminalsReaderTypes() throws Exception {
        Activity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.settings_update_reader_button).performClick();
        ExternalApiJobTest.idleUntil(() -> ExternalApiJobTest.texts(settings.getWindow().getDecorView())
                .contains(settings.getString(R.string.show_card_reader_list_instruction_choose_device_type)));
        assertTrue(ExternalApiJobTest.texts(settings.getWindow().getDecorView())
                .contains(settings.getString(R.string.show_card_reader_list_instruction_choose_device_type)));
    }
}
