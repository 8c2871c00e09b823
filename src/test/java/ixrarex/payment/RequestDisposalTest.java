/*
 * Checks the reactive pieces and the HTTP transport under the server requests. The first tests
 * subscribe sources that emit during subscribe and count callbacks in the three counters, so
 * results can be asserted as soon as subscribe returns. The pinning test starts two local HTTPS
 * servers with separately generated keys, where one redirects to the other, and expects the client
 * to stop at the redirect.
 */
package ixrarex.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import org.junit.Test;

/**
 * What every server request of RequestManager rests on: its finish (UpdateTask, which closes the web
 * socket session and frees its id) runs once however the request ends (MaybeDoFinally), and its
 * holder (CompositeDisposable2, which the answer's consumers dispose) disposes what it holds, and at
 * once a request added after that; and the transport under them (OkHttpClient) follows no
 * redirect of a pinned request to a connection that its pins were not checked on.
 */
public class RequestDisposalTest {

    /**
     * JUnit makes a new test instance for each test, so these counters start at zero every time.
     * finished counts finally and completion runs, answers counts values and failures counts
     * errors.
     */
    private final AtomicInteger finished = new AtomicInteger();
    private final AtomicInteger answers = new AtomicInteger();
    private final AtomicInteger failures = new AtomicInteger();

    /**
     * Wraps the request so that finished rises when it ends, whichever way it ends, and sends its
     * value or its error to the counters.
     */
    private Disposable send(Single<String> request) {
        return new MaybeDoFinally<>(request, finished::incrementAndGet)
                .subscribe(answer -> answers.incrementAndGet(), error -> failures.incrementAndGet());
    }

    @Test
    public void theFinishRunsOnceWhetherTheRequestIsAnsweredOrFails() {
        // SingleValueObservable answers during subscribe, so the counters are already set when
        // send returns.
        Disposable answered = send(new SingleValueObservable<>("answer"));
        assertEquals(1, answers.get());
        assertEquals(1, finished.get());
        answered.dispose();
        assertEquals("disposed after its answer, it does not finish again", 1, finished.get());

        // The mapper throws a checked ConnectException, which turns the answer into an error. The
        // finish still runs, bringing finished to 2.
        send(new SingleValueObservable<>("answer").map(answer -> {
            throw new java.net.ConnectException("no answer");
        }));
        assertEquals(1, failures.get());
        assertEquals(2, finished.get());
    }

    @Test
    public void aHolderDisposedBeforeTheRequestIsAddedDisposesIt() {
        CompositeDisposable2 holder = new CompositeDisposable2();
        Disposable kept = new CompositeDisposable2();
        Disposable removed = new CompositeDisposable2();
        holder.add(kept);
        holder.add(removed);
        // remove returns true for an item that is held and takes it out, so the later dispose
        // leaves it alone.
        assertTrue(holder.remove(removed));
        holder.dispose();
        assertTrue(kept.isDisposed());
        assertFalse(removed.isDisposed());

        Disposable late = new CompositeDisposable2();
        // A holder that is already disposed refuses the add by returning false and disposes the
        // item at once.
        assertFalse(holder.add(late));
        assertTrue(late.isDisposed());
    }

    /** As the card applications are connected to a reader one after another (ConnectionPublisher). */
    @Test
    public void eachItemsInnerStreamIsPassedOnInTurn() {
        List<Integer> items = new ArrayList<>();
        // Each inner source emits both of its items during subscribe, so the output keeps the
        // order 1, 10, 2, 20 with a concurrency of 2. Completion runs once, after both inner
        // streams.
        Observable4.fromIterable(Arrays.asList(1, 2))
                .flatMap(n -> Observable4.fromIterable(Arrays.asList(n, n * 10)), 2)
                .subscribe(items::add, error -> failures.incrementAndGet(), finished::incrementAndGet);
        assertEquals(Arrays.asList(1, 10, 2, 20), items);
        assertEquals(1, finished.get());
    }

    /** As a fiscal server answer whose handler fails (RemoteApiClient's requests, consumed). */
    @Test
    public void aValueCallbackThatThrowsReachesTheErrorCallback() {
        // The value callback throws, consume passes that to the error callback, and the
        // subscription ends up disposed.
        Disposable consumed = Observable.just("answer").consume(answer -> {
            throw new IllegalStateException("bad answer");
        }, error -> failures.incrementAndGet());
        assertEquals(1, failures.get());
        assertTrue(consumed.isDisposed());
    }

    @Test
    public void aPinnedRequestIsNotRedirectedToACertificateOutsideItsPins() throws Exception {
        // Two separate key pairs for the same IP. The trust store below accepts both, so only the
        // pins tell them apart.
        KeyStore pinned = keys("pinned"), other = keys("other");
        // The target answers 200 with no body, so following the redirect would give 200 instead of
        // the asserted 302.
        HttpsServer target = serve(other, exchange -> {
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        HttpsServer origin = serve(pinned, exchange -> {
            exchange.getResponseHeaders().set("Location", "https://127.0.0.1:" + target.getAddress().getPort() + "/");
            exchange.sendResponseHeaders(302, -1);
            exchange.close();
        });
        try {
            KeyStore trusted = KeyStore.getInstance("PKCS12");
            // Loading with null creates an empty store, which is then filled with both
            // certificates.
            trusted.load(null, null);
            trusted.setCertificateEntry("pinned", pinned.getCertificate("key"));
            trusted.setCertificateEntry("other", other.getCertificate("key"));
            TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trust.init(trusted);
            SSLContext context = SSLContext.getInstance("TLS");
            // No key managers are given, so the client presents no certificate, and trust comes
            // only from the two entries.
            context.init(null, trust.getTrustManagers(), null);
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.sslSocketFactory = context.getSocketFactory();
            builder.certificatePinner = new PinChecker(Collections.singletonMap("127.0.0.1", Collections.singleton(
                    "sha256/" + PinChecker.sha256(pinned.getCertificate("key").getPublicKey().getEncoded()))));
            // A 302 back means the client returned the redirect instead of following it to the
            // unpinned key.
            assertEquals("the redirect to the other certificate is not followed", 302, new OkHttpClient(builder)
                    .execute(new HttpRequest("GET", "https://127.0.0.1:" + origin.getAddress().getPort() + "/")).code);
        } finally {
            // stop(0) closes the servers at once. Doing it in finally means a failed assert leaves
            // no server running.
            origin.stop(0);
            target.stop(0);
        }
    }

    /** A new key pair for 127.0.0.1 under the alias "key", made by the JDK's keytool. */
    private static KeyStore keys(String name) throws Exception {
        // Only the temp file's unique path is used. The empty file is deleted so that keytool
        // writes a new store there, and deleteOnExit removes that store when the JVM exits.
        File file = File.createTempFile(name, ".p12");
        file.delete();
        file.deleteOnExit();
        assertEquals(0, new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-alias", "key",
                "-keyalg", "EC", "-dname", "CN=" + name, "-ext", "san=ip:127.0.0.1", "-storetype", "PKCS12",
                "-keystore", file.getPath(), "-storepass", "secret").start().waitFor());
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(file)) {
            // The store password here must match the one that serve gives its key manager.
            keys.load(in, "secret".toCharArray());
        }
        return keys;
    }

    private static HttpsServer serve(KeyStore keys, HttpHandler handler) throws Exception {
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, "secret".toCharArray());
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keyManagers.getKeyManagers(), null, null);
        // Port 0 takes a free port, which callers read back through getAddress. A backlog of 0
        // means the system default.
        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(context));
        // The single context at / handles every path on the server.
        server.createContext("/", handler);
        server.start();
        return server;
    }
}
