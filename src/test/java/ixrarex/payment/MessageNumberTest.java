package ixrarex.payment;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonParser;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import ru.fenvavo.feature.externalapplication.ExternalApiJobTest;
import ru.fenvavo.softpos.alfaru.server.ProcessingServer;

/**
 * Every message to the server carries its number (BaseMessage's @MsgNum): the installation's id and
 * a count that goes on from message to message, also after the app starts again (the count is kept
 * in the preferences the start hands the numbering).
 */
@RunWith(RobolectricTestRunner.class)
public class MessageNumberTest {

    private final ProcessingServer server = new ProcessingServer("FakeReader:1111");

    @After
    public void stop() {
        ExternalApiJobTest.forget(server);
    }

    private static String number() {
        return JsonParser.parseString(new JsonMapper().gson.toJson(new GetOperationsRequest(null, null)))
                .getAsJsonObject().get("@MsgNum").getAsString();
    }

    @Test
    public void eachMessageTakesTheNextNumberAlsoAfterTheAppStartsAgain() throws Exception {
        ExternalApiJobTest.start(server);
        ExternalApiJobTest.signInOnly(server);
        String first = number();
        String id = first.substring(0, first.lastIndexOf('-') + 1);
        int count = Integer.parseInt(first.substring(id.length()));
        assertEquals(id + (count + 1), number());
        // As a start does (NavigationRouter), on the same preferences.
        MessageNumberGenerator.instance = new MessageNumberGenerator(MessageNumberGenerator.instance.storage);
        assertEquals(id + (count + 2), number());
    }
}
