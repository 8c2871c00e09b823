package ru.fenvavo.basempos.settings;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.Button;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import ru.fenvavo.feature.externalapplication.ExternalApiJobTest;
import ru.fenvavo.softpos.alfaru.R;
import ru.fenvavo.softpos.alfaru.server.ProcessingServer;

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
        SettingsActivity settings = FiscalReportsTest.registered(server);
        Button registration = settings.findViewById(R.id.settings_registration_printer_button);
        View unregister = settings.findViewById(R.id.settings_unregister_printer_button);
        assertEquals(FiscalReportsTest.device().savedPrinterName, registration.getText().toString());
        assertEquals(View.VISIBLE, unregister.getVisibility());
        unregister.performClick();
        ExternalApiJobTest.idle();
        assertEquals(settings.getString(R.string.registration_printer_title), registration.getText().toString());
        assertEquals(View.GONE, unregister.getVisibility());
    }
}
