package ru.fenvavo.feature.externalapplication;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import ru.fenvavo.softpos.alfaru.server.ProcessingServer;

/** An external operation on a parent operation the server does not have. */
@RunWith(RobolectricTestRunner.class)
public class ExternalLookupTest {

    private final ProcessingServer server = new ProcessingServer("FakeReader:1111");

    @After
    public void stop() {
        ExternalApiJobTest.forget(server);
    }

    /** J34: a reversal of an operation the day does not hold is answered with the generic error. */
    @Test
    public void aReversalOfAnUnknownOperationIsAnsweredWithAnError() throws Exception {
        ExternalApiJobTest.start(server);
        String session = ExternalApiJobTest.signInOnly(server);
        Activity screen = ExternalApiJobTest.call("REVERSAL", session,
                ",operationData:{parentTransaction:{operationDay:1,transactionNumber:1,terminalId:10000001}}");
        assertEquals("{\"result\":{\"code\":1,\"description\":\"Error\"}}", ExternalApiJobTest.answer(screen));
    }
}
