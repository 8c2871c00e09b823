package ru.fenvavo.basempos.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import ixrarex.payment.AppBase;
import ixrarex.payment.CardOperationType;
import ixrarex.payment.ReaderProvider;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import ru.fenvavo.basempos.transaction.flow.CardTransactionFlowActivity;
import ru.fenvavo.basempos.transaction.result.ResultActivity;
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
        ShadowBuild.setModel("WPOS-3");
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

    /** J11: a card payment left by back at the reader type choice (empty, as above) drops its run: the next one, on the reader chosen, reaches its result. */
    @Test
    public void aCardPaymentLeftAtTheReaderTypeChoiceLeavesNoStepsBehind() throws Exception {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), CardTransactionFlowActivity.class)
                .putExtra("TransactionType", CardOperationType.PAYMENT).putExtra("Amount", 12500L);
        ReaderProvider.reader = null;
        Activity left = Robolectric.buildActivity(CardTransactionFlowActivity.class, start).setup().get();
        String choice = left.getString(R.string.show_card_reader_list_instruction_choose_device_type);
        ExternalApiJobTest.idleUntil(() -> ExternalApiJobTest.texts(left.getWindow().getDecorView()).contains(choice));
        left.onBackPressed();
        assertTrue(left.isFinishing());
        CardTransactionFlowActivity flow = ExternalApiJobTest.onFakeReader(start);
        ExternalApiJobTest.idleUntil(() -> shadowOf(flow).peekNextStartedActivity() != null);
        assertEquals(ResultActivity.class.getName(), shadowOf(flow).getNextStartedActivity().getComponent().getClassName());
    }
}
