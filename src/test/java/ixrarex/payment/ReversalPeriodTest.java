package ixrarex.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import java.util.Date;
import org.junit.Test;

/**
 * When an operation's reversal period starts, as a confirm's answer (ResponseHandler3) hands it to
 * the session (ResultHandler): the server's starting point read in the server's GMT offset
 * (DatedResource, FormattedDateCallable), or the answer's arrival when the server names none.
 */
public class ReversalPeriodTest {

    private static Date start(String answer) {
        ReversalInfo info = new Gson().fromJson(answer, DefaultReversalInfo.class);
        return new DatedResource<>(AuthResult2.SUCCESSFUL, "0", null, info).timestamp;
    }

    @Test
    public void theServersStartingPointIsReadInItsOffset() {
        // 05.03.24 15:04:05 at GMT+03:00 is 12:04:05 UTC.
        assertEquals(1709640245000L, start("{\"ReversalAvailabilityStartingPoint\":\"05.03.24 15:04:05\","
                + "\"ReversalAvailabilityStartingPointGMT\":\"+03:00\"}").getTime());
        assertEquals(1709651045000L, start("{\"ReversalAvailabilityStartingPoint\":\"05.03.24 15:04:05\"}").getTime());
        assertNull("an unreadable one gives none", start("{\"ReversalAvailabilityStartingPoint\":\"2024-03-05T15:04:05\"}"));
    }

    @Test
    public void withoutOneThePeriodStartsWithTheAnswer() {
        long before = System.currentTimeMillis();
        Date start = start("{\"Reversible\":true}");
        assertTrue(start.getTime() >= before && start.getTime() <= System.currentTimeMillis());
    }
}
