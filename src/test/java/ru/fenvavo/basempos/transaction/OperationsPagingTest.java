/*
 * Runs the operations screen against a local ProcessingServer under Robolectric, checking how the
 * list fills page by page and what it shows for an empty day. Each test starts the server, signs
 * in through ExternalApiJobTest, builds OperationActivity and opens its operations tab, then waits
 * with idleUntil for the screen to change. The amounts helper reads the amounts off the view tree,
 * so assertions check what the user sees.
 */
package ru.fenvavo.basempos.transaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import ixrarex.payment.AppBase;
import java.util.Set;
import java.util.TreeSet;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import ru.fenvavo.feature.externalapplication.ExternalApiJobTest;
import ru.fenvavo.softpos.alfaru.R;
import ru.fenvavo.softpos.alfaru.server.ProcessingServer;

/** The operations list loads the day's operations a page at a time, each page after the ones it has. */
@RunWith(RobolectricTestRunner.class)
public class OperationsPagingTest {

    private final ProcessingServer server = new ProcessingServer("FakeReader:1111");

    @After
    public void stop() {
        ExternalApiJobTest.forget(server);
    }

    @Test
    public void aSecondPageFollowsTheFirstWithoutRepeats() throws Exception {
        ExternalApiJobTest.start(server);
        String session = ExternalApiJobTest.signIn(server);
        for (int amount : new int[] {200, 300}) {
            // Posted amounts are in minor units: 200 and 300 are listed as 2.00 and 3.00.
            ExternalApiJobTest.post(server, "PaymentConfirm", "\"Session\":\"" + session + "\",\"Amount\":" + amount + ",\"PAN\":\"4111111111111111\"");
        }
        // Set before the activity is built, so the first load holds only two operations and the
        // third must come as a second page.
        AppBase.instance.getAppConfig().pageSize = 2;
        OperationActivity screen = Robolectric.buildActivity(OperationActivity.class).setup().get();
        RecyclerView list = ExternalApiJobTest.operationsTab(screen);
        ExternalApiJobTest.idleUntil(() -> list.getAdapter().getItemCount() >= 2);
        // Scrolling far past the end brings the last row into view, which asks for the next page.
        list.scrollBy(0, 10000);
        ExternalApiJobTest.idleUntil(() -> list.getAdapter().getItemCount() > 2);
        // A TreeSet drops repeats and sorts as strings, so "123.45" precedes "2.00" ('1' < '2');
        // together with the count of three, this shows no operation was listed twice.
        Set<String> amounts = new TreeSet<>();
        amounts(list, amounts);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("[123.45, 2.00, 3.00]", amounts.toString());
    }

    /** An empty day: the list says nothing was found and offers no e-mail send (the list request's result, TransactionResultRunnable). */
    @Test
    public void anEmptyDayShowsNothingFound() throws Exception {
        ExternalApiJobTest.start(server);
        ExternalApiJobTest.signInOnly(server);
        OperationActivity screen = Robolectric.buildActivity(OperationActivity.class).setup().get();
        ExternalApiJobTest.operationsTab(screen);
        View notFound = screen.findViewById(R.id.not_found);
        ExternalApiJobTest.idleUntil(notFound::isShown);
        assertTrue(notFound.isShown());
        assertFalse(screen.findViewById(R.id.send_email_button).isShown());
    }

    /** The amounts the list shows. */
    private static void amounts(View view, Set<String> found) {
        if (view instanceof TextView) {
            // Strips the bidi embedding and override marks U+202A–U+202E so the amount matches as
            // plain digits.
            String text = ((TextView) view).getText().toString().replaceAll("[\u202a-\u202e]", "");
            // Keeps texts like "2.00 ₽…" and takes the part before the first space.
            if (text.matches("\\d+\\.\\d\\d \u20bd.*")) {
                found.add(text.substring(0, text.indexOf(' ')));
            }
        }
        // The instanceof check is in the loop condition, so a leaf view runs no iterations.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            amounts(((ViewGroup) view).getChildAt(i), found);
        }
    }
}
