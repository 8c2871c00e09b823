package ru.fenvavo.basempos.settings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import ru.fenvavo.feature.externalapplication.ExternalApiJobTest;
import ru.fenvavo.feature.externalapplication.ExternalApplicationActivity;
import ru.fenvavo.softpos.alfaru.server.ProcessingServer;

/** J24 on a WPOS-3, whose reader is built in. */
@RunWith(RobolectricTestRunner.class)
public class WposKeysJobTest {

    private final ProcessingServer server = new ProcessingServer("FakeReader:1111");

    @After
    public void stop() {
        ExternalApiJobTest.forget(server);
    }

    /** With no reader chosen, an external keys update connects the built-in reader and answers success. */
    @Test
    public void anExternalKeysUpdateRunsOnTheBuiltInReader() throws Exception {
        ExternalApiJobTest.start(server);
        String session = ExternalApiJobTest.signIn(server);
        ShadowBuild.setModel("WPOS-3");
        Intent call = new Intent("ru.fenvavo.ExternalApplication")
                .putExtra("ru.fenvavo.ExternalApplication.OperationTypeKey", "UPDATE_TERMINAL_KEYS")
                .putExtra("ru.fenvavo.ExternalApplication.InputDataKey", "{credentials:{authorizationToken:'" + session + "'}}");
        Activity caller = Robolectric.buildActivity(ExternalApplicationActivity.class, call).setup().get();
        ExternalApiJobTest.idleUntil(() -> shadowOf(caller).getResultIntent() != null);
        assertEquals("{\"result\":{\"code\":0,\"description\":\"Success\"}}",
                shadowOf(caller).getResultIntent().getStringExtra("ru.fenvavo.ExternalApplication.ResultDataKey"));
    }
}
