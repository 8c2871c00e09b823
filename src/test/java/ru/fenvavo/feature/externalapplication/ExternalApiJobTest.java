package ru.fenvavo.feature.externalapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import app.ixrarex.payment.TabPage;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import ixrarex.payment.*;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBuild;
import ru.fenvavo.basempos.splash.SplashActivity;
import ru.fenvavo.basempos.splash.SplashStartTest;
import ru.fenvavo.basempos.transaction.OperationActivity;
import ru.fenvavo.basempos.transaction.flow.CardTransactionFlowActivity;
import ru.fenvavo.softpos.alfaru.R;
import ru.fenvavo.softpos.alfaru.server.ProcessingServer;

/** The API for other applications: a call is answered through the calling Activity's result. */
@RunWith(RobolectricTestRunner.class)
public class ExternalApiJobTest {

    private final ProcessingServer server = new ProcessingServer("FakeReader:1111");

    @Before
    public void startTheServer() throws Exception {
        start(server);
    }

    @After
    public void forgetTheApplication() {
        forget(server);
    }

    @Test
    public void aPaymentCallWithUnreadableDataIsAnsweredWithAnError() {
        Intent call = new Intent("ru.fenvavo.ExternalApplication")
                .putExtra("ru.fenvavo.ExternalApplication.OperationTypeKey", "PAYMENT")
                .putExtra("ru.fenvavo.ExternalApplication.InputDataKey", "{credentials:");
        ExternalApplicationActivity screen = Robolectric.buildActivity(ExternalApplicationActivity.class, call).setup().get();
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        int[] granted = new int[asked.requestedPermissions.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("{\"result\":{\"code\":1,\"description\":\"Error\"}}", answer(screen));
    }

    @Test
    public void aCallWhosePermissionsAreRefusedIsAnsweredWithALibraryError() {
        ExternalApplicationActivity screen = Robolectric.buildActivity(ExternalApplicationActivity.class, externalCall("CLOSE_DAY", "", "")).setup().get();
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        // J1: while a call runs, the app's launcher screen closes at once, starting nothing of its own (SplashActivity).
        assertTrue(Robolectric.buildActivity(SplashActivity.class).create().get().isFinishing());
        int[] refused = new int[asked.requestedPermissions.length];
        Arrays.fill(refused, PackageManager.PERMISSION_DENIED);
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, refused);
        assertEquals("{\"result\":{\"code\":4,\"description\":\"Library error\"}}", answer(screen));
    }

    @Test
    public void aCallTheServerDoesNotAnswerIsAnsweredAsAServerError() throws Exception {
        String session = signIn(server);
        server.stop();
        String answer = answer(call("CLOSE_DAY", session, ""));
        assertTrue(answer, answer.startsWith("{\"result\":{\"code\":3,\"description\":\"Server error\",\"errorData\":{\"code\":-3,"));
    }

    @Test
    public void anExternalSignInOpensTheMainScreen() throws Exception {
        call("SIGN_IN_APPLICATION", signIn(server), "");
        assertEquals(OperationActivity.class.getName(), nextScreen().getComponent().getClassName());
    }

    @Test
    public void anExternalCloseDayAnswersTheDaysOperationsAndTheHostsResult() throws Exception {
        String answer = answer(call("CLOSE_DAY", signIn(server), ""));
        assertTrue(answer, answer.contains("\"amount\":12345") && answer.contains("\"hostResultCode\":\"000\"")
                && answer.contains("\"result\":{\"code\":0"));
    }

    /** Its receipt asked for where the printer refuses (the app config's STUB driver): the caller hears the printer's error (library error 4) with the report. */
    @Test
    public void anExternalCloseDayWhoseReceiptFailsAnswersThePrintersError() throws Exception {
        String session = signIn(server);
        AppBase.instance.getAppConfig().reportSink = ReportSinkType.STUB;
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        String answer = answer(call("CLOSE_DAY", session, ",operationData:{needPrintReceipt:true}"));
        assertTrue(answer, answer.contains("\"amount\":12345") && answer.contains("\"hostResultCode\":\"000\"")
                && answer.contains("\"result\":{\"code\":4,\"description\":\"Library error\",\"errorData\":{\"code\":-1"));
    }

    @Test
    public void aSessionTheServerNoLongerKnowsIsAnsweredAsSuch() throws Exception {
        String session = signIn(server);
        ProcessingServer restarted = restart(server);
        try {
            String answer = answer(call("CLOSE_DAY", session, ""));
            // the core's status request names the session, which the server refuses (no code of its own: UNKNOWN)
            assertTrue(answer, answer.startsWith("{\"result\":{\"code\":3,\"description\":\"Server error\",\"errorData\":{\"code\":-11,"));
        } finally {
            restarted.stop();
        }
    }

    /** The app ends its process after each answer: the next call finds it started again, not signed in, and authorizes itself. */
    @Test
    public void aCallToTheAppStartedAgainIsAnswered() throws Exception {
        String session = signIn(server);
        restartSession();
        String answer = answer(call("CLOSE_DAY", session, ""));
        assertTrue(answer, answer.contains("\"result\":{\"code\":0"));
    }

    /** Another application's call (externalCall), run until the screen finishes. */
    public static Activity call(String type, String session, String fields) throws InterruptedException {
        Activity screen = Robolectric.buildActivity(ExternalApplicationActivity.class, externalCall(type, session, fields)).setup().get();
        idleUntil(screen::isFinishing);
        return screen;
    }

    /** Another application's call of this operation type with the session's credentials and these further fields. */
    public static Intent externalCall(String type, String session, String fields) {
        return new Intent("ru.fenvavo.ExternalApplication")
                .putExtra("ru.fenvavo.ExternalApplication.OperationTypeKey", type)
                .putExtra("ru.fenvavo.ExternalApplication.InputDataKey", "{credentials:{authorizationToken:'" + session + "'}" + fields + "}");
    }

    /** The answer the called screen gives its caller (null before it answers). */
    public static String answer(Activity screen) {
        Intent result = shadowOf(screen).getResultIntent();
        return result == null ? null : result.getStringExtra("ru.fenvavo.ExternalApplication.ResultDataKey");
    }

    /** Lets the app's requests reach the stand-in and their answers the screens, until done (at most 10 s). */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** Starts the signed-in app's session again (as after a release); returns the sign-in screen it opens. */
    public static Intent restartSession() throws InterruptedException {
        AppBase app = AppBase.instance;
        app.release();
        app.initialize(new SessionStartTask(app, false));
        return nextScreen();
    }

    /** The next screen the app starts (waiting for it as idleUntil does). */
    public static Intent nextScreen() throws InterruptedException {
        idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("a screen follows", next);
        return next;
    }

    /** Lets the app's requests reach the stand-in and their answers the screens for 2 s. */
    public static void idle() throws InterruptedException {
        idle(40);
    }

    /** The same for this many rounds of 50 ms. */
    public static void idle(int rounds) throws InterruptedException {
        for (int i = 0; i < rounds; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** Taps the key with this text under a keypad. */
    public static void tap(View keys, String key) {
        if (keys instanceof TextView && key.contentEquals(((TextView) keys).getText())) {
            keys.performClick();
        }
        for (int i = 0; keys instanceof ViewGroup && i < ((ViewGroup) keys).getChildCount(); i++) {
            tap(((ViewGroup) keys).getChildAt(i), key);
        }
    }

    /** Selects the main screen's operations tab; returns its list. */
    public static RecyclerView operationsTab(OperationActivity screen) {
        screen.tabsController.tabLayout.getTabAt(screen.tabsController.tabs.indexOf(TabPage.OPERATIONS)).select();
        return screen.findViewById(R.id.transaction_list);
    }

    /** Runs the started card flow on the stand-in's FAKE_READER, as onReader. */
    public static CardTransactionFlowActivity onFakeReader(Intent started) throws InterruptedException {
        return onReader(started, ReaderModel2.FAKE_READER);
    }

    /** Runs the started card flow on the reader its search offers alone, or on this type's row of its type choice. */
    public static CardTransactionFlowActivity onReader(Intent started, ReaderModel2 type) throws InterruptedException {
        CardTransactionFlowActivity flow = Robolectric.buildActivity(CardTransactionFlowActivity.class, started).setup().get();
        idle();
        choose(flow, type);
        return flow;
    }

    /** Taps this type's row where the screen shows the reader type choice. */
    public static void choose(Activity screen, ReaderModel2 type) throws InterruptedException {
        ListView types = list(screen.getWindow().getDecorView());
        for (int i = 0; types != null && i < types.getCount(); i++) {
            if (((CardReaderTypeToUse) types.getItemAtPosition(i)).type == type) {
                types.performItemClick(null, i, i);
                idle();
            }
        }
    }

    /** Opens the main screen's operations tab and taps the first listed operation; returns once its details show. */
    public static void openFirstOperation(OperationActivity screen) throws InterruptedException {
        RecyclerView list = operationsTab(screen);
        idleUntil(() -> list.getChildCount() > 0);
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 10, 10, 0));
        idleUntil(() -> {
            Fragment details = screen.getSupportFragmentManager().findFragmentById(R.id.operation_fragment_container);
            return details != null && details.getView() != null;
        });
    }

    /** Signs in (signInOnly) and makes one card payment of 123.45; returns the session. */
    public static String signIn(ProcessingServer server) throws Exception {
        String session = signInOnly(server);
        cardPayment(server, session);
        return session;
    }

    /** Signs in with the stand-in's settings as they are (signInOnly below). */
    public static String signInOnly(ProcessingServer server) throws Exception {
        return signInOnly(server, settings -> { });
    }

    /**
     * Activates and signs in the started stand-in's FakeReader terminal as the app stores a
     * sign-in (AuthByReader's answer, changed by the test, through CredentialsResultSaver) and
     * returns the session.
     */
    public static String signInOnly(ProcessingServer server, Consumer<JsonObject> change) throws Exception {
        handOver();
        ShadowBuild.setModel("Pixel");
        AppBase.instance.coreClient.getCallbackRegistry().controller.readerOutput.session = null; // a phone has no printer
        String login = "\"FakeReader\",\"OpPwd\":\"MTExMQ==\"";
        post(server, "ActivationConfirm", "\"Code\":\"" + server.activationCode("FakeReader") + "\",\"Destination\":" + login);
        JsonObject answer = post(server, "AuthByReader", "\"SN\":" + login);
        change.accept(answer);
        RtpResponse settings = new GsonConfigBuilder().create().fromJson(answer, RtpResponse.class);
        TransactionController core = AppBase.instance.coreClient.getCallbackRegistry().controller;
        new CredentialsResultSaver(new SessionDataSaver<>(core.dataStore, core.terminalState.config), core.terminalState, new CredentialsEventData() {
            public void onEvent(ParamRequest result) { }
            public void onItemSelected(int id) { }
        }, "FakeReader", "FakeReader").onResponse(new RtpRequest(AuthResult2.SUCCESSFUL, "000", null, settings));
        // As the in-app sign-in leaves it: the login and the PIN stored, the PIN spent by its step (GuardedBytes.copyOf).
        SessionStore session = ((InterfaceManager) AppBase.instance.coreClient.base).sessionStore;
        session.putOrRemove(session.sessionValues, "login", "FakeReader");
        session.setPassword(GuardedBytes.wrap(new byte[] {1, 1, 1, 1}));
        GuardedBytes.copyOf(session.getPassword());
        return settings.getSession();
    }

    /** Makes the signed-in phone a WPOS-3, with its built-in WangPOS printer as the core's printer. */
    public static void wpos3() {
        ShadowBuild.setModel("WPOS-3");
        AppBase.instance.coreClient.getCallbackRegistry().controller.readerOutput.session = new WangPosPrinterDriver(AppBase.instance);
    }

    /**
     * Drops the server client, core, bound reader, operation access and log file writer an earlier
     * test left, and hands the started app over as on a known terminal (SplashStartTest); returns the
     * next screen's intent.
     */
    public static Intent handOver() throws InterruptedException {
        Logger3.logLock.lock();
        Logger3.listeners.removeIf(FileLogWriter.class::isInstance);
        Logger3.logLock.unlock();
        RequestManager.instance = null;
        DialogUtils.router = null;
        ReaderProvider.reader = null;
        OperationAccessStore.instance = null;
        return SplashStartTest.handOverOnKnownTerminal();
    }

    /** Books a card payment of 123.45 (card 4111111111111111) at the stand-in; returns its answer. */
    public static JsonObject cardPayment(ProcessingServer server, String session) throws Exception {
        return post(server, "PaymentConfirm", "\"Session\":\"" + session + "\",\"Amount\":12345,\"PAN\":\"4111111111111111\"");
    }

    /** Starts the stand-in on a free port, where the app connects. */
    public static void start(ProcessingServer server) throws IOException {
        server.start(0);
        System.setProperty("softpos.port", String.valueOf(server.getPort()));
    }

    /** Stops the stand-in and starts a new FakeReader one on its port (no sessions, an empty day); returns it. */
    public static ProcessingServer restart(ProcessingServer server) throws IOException {
        int port = server.getPort();
        server.stop();
        ProcessingServer restarted = new ProcessingServer("FakeReader:1111");
        restarted.start(port);
        return restarted;
    }

    /** Stops the stand-in and drops the app and core state a test left behind. */
    public static void forget(ProcessingServer server) {
        settle();
        server.stop();
        drop();
    }

    /** Drops the app and core state a test left behind, once its work in flight has ended (settle). */
    public static void forget() {
        settle();
        drop();
    }

    /**
     * Lets the work a test left in flight end while its app, screens and stand-in are still there
     * (at most 10 s): until no request of the app's (RequestManager's) is unanswered and no other
     * thread runs the app's code, its results run on the main Looper. Robolectric keeps that Looper
     * across tests: such work would post to it in the next test, or crash there into the newest
     * app's CrashHandler, which opens the crash screen.
     */
    private static void settle() {
        for (int i = 0, quiet = 0; i < 400 && quiet < 3; i++) {
            quiet = busy() ? 0 : quiet + 1;
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** Whether a request of the app's is unanswered or a thread other than this one is in the app's code. */
    private static boolean busy() {
        RequestManager requests = RequestManager.instance;
        if (requests != null && !requests.subscriptions.isEmpty()) {
            return true;
        }
        for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
            if (thread.getKey() == Thread.currentThread()) {
                continue;
            }
            for (StackTraceElement frame : thread.getValue()) {
                if (frame.getClassName().matches("(ixrarex|app\\.ixrarex|T_T|ru\\.fenvavo|com\\.melmerio)\\..*")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Drops the app and core state a test left behind (and the stand-in's port). A start of the
     * core still running (AppBase.initialize after a session's end) is disposed: Robolectric keeps
     * the main Looper across tests, and its end would open a screen in the next test. The timers
     * its screens left on the app's schedulers are cancelled: a QR payment's status poll, say,
     * would send from a later test, and throw there while that test has no RequestManager yet.
     */
    private static void drop() {
        System.clearProperty("softpos.port");
        if (AppBase.instance != null && AppBase.instance.coreClient != null) {
            ((InterfaceManager) AppBase.instance.coreClient.base).disposables.dispose();
        }
        for (ScheduledThreadPoolExecutor timers : SchedulerPurger.purgeQueue.keySet()) {
            for (Runnable timer : timers.getQueue()) {
                ((Future<?>) timer).cancel(false);
            }
        }
        RequestManager.instance = null;
        DialogUtils.router = null;
        if (SecureStorage.instance != null) {
            // The app's stored records (SecureStorage's book, e.g. a reader's firmware download):
            // Paper keeps its books, and their folder, from one test to the next.
            io.paperdb.Paper.book().destroy();
        }
        AppBase.instance = null;
        ReaderProvider.reader = null;
        OperationAccessStore.instance = null;
    }

    /** post, checking that the stand-in answered 000. */
    public static JsonObject postOk(ProcessingServer server, String method, String fields) throws Exception {
        JsonObject answer = post(server, method, fields);
        assertEquals(method + ": " + answer, "000", answer.get("ResultCode").getAsString());
        return answer;
    }

    /** The text of the QR code the image view shows. */
    public static String scan(ImageView shown) throws Exception {
        Bitmap code = ((BitmapDrawable) shown.getDrawable()).getBitmap();
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)))).getText();
    }

    /** The shown button with this text under a view (null if none). */
    public static View button(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        View found = view instanceof Button && text.contentEquals(((Button) view).getText()) ? view : null;
        for (int i = 0; found == null && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found = button(((ViewGroup) view).getChildAt(i), text);
        }
        return found;
    }

    /** The first list under a view (null if none). */
    public static ListView list(View view) {
        ListView found = view instanceof ListView ? (ListView) view : null;
        for (int i = 0; found == null && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found = list(((ViewGroup) view).getChildAt(i));
        }
        return found;
    }

    /** The type, instrument and amount of the stand-in's last operation of the day (session: the "Session" field). */
    public static String lastOperation(ProcessingServer server, String session) {
        try {
            JsonArray day = post(server, "GetOperations", session).getAsJsonArray("Trans");
            JsonObject last = day.get(day.size() - 1).getAsJsonObject();
            return last.get("@tp").getAsString() + " " + last.getAsJsonObject("PIData").get("@type").getAsString() + " " + last.get("@sm").getAsLong();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The texts shown under a view, one a line (bidi marks dropped). */
    public static String texts(View view) {
        StringBuilder all = new StringBuilder(view instanceof TextView ? ((TextView) view).getText() + "\n" : "");
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString().replaceAll("[\u202a-\u202e]", "");
    }

    public static JsonObject post(ProcessingServer server, String method, String fields) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL("http://127.0.0.1:" + server.getPort() + "/json/" + method).openConnection();
        http.setDoOutput(true);
        try (OutputStream out = http.getOutputStream()) {
            out.write(("{" + fields + "}").getBytes(StandardCharsets.UTF_8));
        }
        return JsonParser.parseString(new Scanner(http.getInputStream(), "UTF-8").useDelimiter("\\A").next()).getAsJsonObject();
    }
}
