package ru.fenvavo.basempos.settings;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.Button;
import ixrarex.payment.AppBase;
import ixrarex.payment.WangPosPrinterDriver;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import ru.fenvavo.basempos.transaction.OperationActivity;
import ru.fenvavo.feature.externalapplication.ExternalApiJobTest;
import ru.fenvavo.softpos.alfaru.R;
import ru.fenvavo.softpos.alfaru.server.ProcessingServer;
import ru.fenvavo.wangposprinterlibrary.WangPosFiscalController;

/** Settings' printer registration and fiscal documents on a WPOS-3's built-in WangPOS fiscal module. */
@RunWith(RobolectricTestRunner.class)
public class FiscalDocumentsTest {

    private final ProcessingServer server = new ProcessingServer("FakeReader:1111");

    @After
    public void stop() {
        ExternalApiJobTest.forget(server);
    }

    @Test
    public void theRegisteredPrinterIsShownAndCanBeUnregistered() throws Exception {
        SettingsActivity settings = registered();
        Button registration = settings.findViewById(R.id.settings_registration_printer_button);
        View unregister = settings.findViewById(R.id.settings_unregister_printer_button);
        assertEquals(device().savedPrinterName, registration.getText().toString());
        assertEquals(View.VISIBLE, unregister.getVisibility());
        unregister.performClick();
        ExternalApiJobTest.idle();
        assertEquals(settings.getString(R.string.registration_printer_title), registration.getText().toString());
        assertEquals(View.GONE, unregister.getVisibility());
    }

    /** Signs in, opens Settings on the WPOS-3 and registers its printer, which activates the fiscal module. */
    private SettingsActivity registered() throws Exception {
        ExternalApiJobTest.start(server);
        ExternalApiJobTest.signIn(server);
        // The main screen opens first, as after the sign-in.
        Robolectric.buildActivity(OperationActivity.class).setup();
        ExternalApiJobTest.idle();
        ShadowBuild.setModel("WPOS-3");
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.settings_registration_printer_button).performClick();
        ExternalApiJobTest.idle();
        return settings;
    }

    private static WangPosFiscalController device() {
        return ((WangPosPrinterDriver) AppBase.instance.coreClient.getCallbackRegistry().controller.readerOutput.session).controller;
    }
}
