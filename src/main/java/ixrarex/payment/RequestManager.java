/*
 * Sends JSON requests to the server over an HTTP client and, for requests that ask for it, a STOMP
 * websocket session opened per request. For websocket requests a send reserves a session id and
 * opens the socket on the caller's thread; the call, parsing and any retries then run as a
 * reactive pipeline on a new-thread scheduler, reporting to the callback, with the disposable kept
 * in subscriptions for cancelling. Requests can also be held in waiting until setConnected(true),
 * and failures that never reached the server mark it unreachable and map to code -3.
 */
package ixrarex.payment;

import android.annotation.SuppressLint;
import android.util.Base64;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReentrantLock;

import T_T.ixrarex.T_T.SharedSchedulers;

public class RequestManager extends RemoteApi {

    /**
     * Used whenever a caller passes null options; built from the connection options' response
     * timeout.
     */
    public final RequestOptions defaultOptions;
    public final HttpClient retrofit;
    public final SocketClient socketClient;
    public final ClientConfig config;
    public final ApiService api;
    public final RetryPolicy retryPolicy = new RetryPolicy();
    /**
     * Ids of open websocket sessions; an id is reserved in onRequestSent and released in
     * onRequestFinished.
     */
    public final IdPool idGenerator = new IdPool();
    public final ResponseValidator responseValidator = new ResponseValidator();
    /**
     * Guarded by lock rather than the object's monitor, so disposeRequest, which is not
     * synchronized, can change it.
     */
    public final Set<Disposable> subscriptions = new HashSet<>();
    public final ReentrantLock lock = new ReentrantLock();
    /** Whether the server answers (setConnected); register requests wait in waiting while it does not. */
    public final ServerLink client = new ServerLink();
    public final List<Runnable> waiting = new ArrayList<>();

    public RequestManager(ClientConfig config) {
        this.config = config;
        ConnectionOptions connectionOption = config.connectionOptions;
        Objects.requireNonNull(connectionOption);
        // The same response timeout sets both the default options and the shared HTTP client.
        int responseTimeout = connectionOption.responseTimeout;

        defaultOptions = new RequestOptions(false, responseTimeout, 5);

        socketClient = new SocketClient(config.wsUrl, config.socketResponseTimeout);
        HttpClient.HttpClientBuilder retrofitBuilder = new HttpClient.HttpClientBuilder();
        retrofitBuilder.baseUrl(connectionOption.baseUrl);
        retrofitBuilder.adapterFactories.add(CallAdapterFactory.create());
        retrofitBuilder.converterFactories.add(new ConverterFactory(null, false));
        retrofitBuilder.client(new ClientFactory(config.interceptor, connectionOption.responseTimeout).create());
        // Callbacks run on the thread that delivers the result
        retrofitBuilder.callbackExecutor(Runnable::run);

        retrofit = retrofitBuilder.build();
        // This service uses the default timeout; buildRequest makes a separate one when options
        // are given.
        api = retrofit.create(ApiService.class);
    }

    /**
     * Does nothing unless the request uses the websocket. The loop draws random ids in
     * 0..Integer.MAX_VALUE - 1 until Set.add accepts one not in use, and stores it in sessionId so
     * the finish step can close and release the same id.
     */
    public final void onRequestSent(AtomicInteger sessionId, boolean requestWs) {
        if (!requestWs) {
            return;
        }
        IdPool generator = this.idGenerator;
        int nextId;
        do {
            nextId = generator.random.nextInt(Integer.MAX_VALUE);
        } while (!generator.usedIds.add(nextId));
        sessionId.set(nextId);
        StompClient wsClient = config.wsClient;
        int id = sessionId.get();
        StompClient stompManager = wsClient;
        Objects.requireNonNull(stompManager);
        Log2.debug("OnRequestSent event was received");
        // When the STOMP client is disabled the id is still reserved but no socket is opened.
        if (stompManager.enabled) {
            // The scheme prefix is cut off, leaving only the part after "http"
            String separator = stompManager.baseUrl.endsWith("/") ? "" : "/";
            // Only the first occurrence of http is removed, and the slash is added only when the
            // base URL lacks a trailing one.
            String url = stompManager.baseUrl.replaceFirst("http", "") + separator + "websocket";
            Log2.info("Connection to websocket with url: %s by stompClient with id: %s", url, id);
            StompWebSocketClient session = new StompWebSocketClient(stompManager.transport, stompManager.timeoutSeconds, url);
            if (stompManager.sessions.containsKey(id)) {
                throw new IllegalArgumentException("Not unique socket session id");
            }
            stompManager.sessions.put(id, session);
            // Wait until the socket reports that it is open, or the timeout runs out
            CountDownLatch latch = new CountDownLatch(1);
            session.listener = new LatchedTask(stompManager, id, latch);
            try {
                // The await result is ignored, so the request goes on after timeoutSeconds even if
                // the socket never opened; this blocks the calling thread, and with it other
                // callers of the synchronized send methods, for up to that time.
                latch.await(stompManager.timeoutSeconds, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                Log2.warn("Websocket awaiting was interrupted");
            }
        }
    }

    /**
     * Closes the websocket session with the standard normal-closure code 1000, drops it from the
     * client's map and returns its id to the pool; the id is released even when STOMP is disabled,
     * matching onRequestSent.
     */
    public final void onRequestFinished(AtomicInteger sessionId, boolean requestWs) {
        if (!requestWs) {
            return;
        }
        StompClient wsClient = config.wsClient;
        int id = sessionId.get();
        StompClient stompManager = wsClient;
        Objects.requireNonNull(stompManager);
        Log2.debug("OnRequestFinished event was received");
        if (stompManager.enabled) {
            Log2.debug("stompClient with session id %s will be closed", id);
            stompManager.sessionFor(id).session.close(1000, null);
            stompManager.sessions.remove(Integer.valueOf(id));
        }
        IdPool generator = this.idGenerator;
        int finishedId = sessionId.get();
        generator.usedIds.remove(finishedId);
    }

    /**
     * Returns the result unchanged unless it is a BaseResponse carrying a secure session. Then the
     * shared session state is reset first, the new session id is set under the state's lock, and
     * the Base64 key is decoded into sessionKey; a malformed key makes Base64.decode throw
     * IllegalArgumentException.
     */
    public final <T extends NamedContract> T processSecureSession(T result) {
        if (!(result instanceof BaseResponse)) {
            return result;
        } else {
            BaseResponse response = (BaseResponse) result;
            if (response.getSecurity() != null && response.getSecurity().secureSession != null) {
                Objects.requireNonNull(CardReaderManager.getInstance());
                CardReaderManager.sessionState.reset();
                Objects.requireNonNull(CardReaderManager.getInstance());
                SecureSessionState state = CardReaderManager.sessionState;
                Integer secureSessionId = response.getSecurity().secureSession.getId();
                synchronized (state) {
                    state.sessionId = secureSessionId;
                }
                Objects.requireNonNull(CardReaderManager.getInstance());
                CardReaderManager.sessionState.sessionKey =
                        Base64.decode(response.getSecurity().secureSession.getKey(), Base64.DEFAULT);
            }
            return result;
        }
    }

    @SuppressLint("CheckResult")
    public synchronized <T extends NamedContract> void sendRequest(
            JsonMessage request, Class<? extends T> type, CallbackBase callback, RequestOptions options) {
        // The defaulted options drive retries, while buildRequest gets the raw options so null
        // keeps the shared service.
        final RequestOptions requestOptions = options != null ? options : this.defaultOptions;
        final AtomicInteger sessionId = new AtomicInteger();
        // Runs on the caller's thread before the pipeline exists, so the websocket wait happens
        // here.
        onRequestSent(sessionId, request.useWebSocket);
        ApiRequest apiRequest = buildRequest(options, request.encrypted);

        CompositeDisposable2 disposer = new CompositeDisposable2();
        // Each subscription sends the request through apiRequest, parses the ApiResult into type,
        // then applies SecureSessionMapper.
        Single doRequest = new SingleValueObservable<>(request)
                .flatMap(new EncryptedMessageCaller(apiRequest))
                .map(encryptedResponse -> apiRequest.parse(type, (ApiResult) encryptedResponse))
                .map(new SecureSessionMapper(this));
        RequestRetryHandler retryHandler = new RequestRetryHandler(this, requestOptions, callback);
        Observable4 stream;
        // The Single is turned into a stream so RetryWhenStream can resubscribe under
        // RequestRetryHandler, and SingleElementResult turns it back into a Single with no
        // default.
        if (doRequest instanceof StreamConvertible) {
            stream = ((StreamConvertible) doRequest).toStream();
        } else {
            stream = new StreamAdapter<>(doRequest);
        }
        Objects.requireNonNull(stream);
        RetryWhenStream retrying = new RetryWhenStream<>(stream, retryHandler);
        SingleElementResult single = new SingleElementResult<>(retrying, null);
        // UpdateTask is attached through MaybeDoFinally with the session id and the request.
        UpdateTask finishedAction = new UpdateTask(this, sessionId, request);
        Single finalRequest = new MaybeDoFinally<>(single, finishedAction);
        // Work and callbacks both run on the shared new-thread scheduler.
        Scheduler scheduler = SharedSchedulers.newThread;

        disposer.add(
                finalRequest
                        .subscribeOn(scheduler)
                        .observeOn(scheduler)
                        .subscribe(
                                new ResponseConsumer3(this, disposer, callback),
                                new ErrorConsumer3(this, disposer, callback)
                        )
        );

        // The whole disposer is stored, and both consumers receive it too.
        lock.lock();
        subscriptions.add(disposer);
        lock.unlock();
    }

    /**
     * Like sendRequest but without retries or the secure-session step; a timer of
     * timeoutWebService seconds, started first, reports to TimeoutSubscriber. Timer and request
     * share one disposer, so disposing it cancels both.
     */
    public final synchronized <T extends NamedContract> void sendRequestWithTimeout(
            JsonMessage request, Class<? extends T> type, CallbackBase callback, RequestOptions options) {
        RequestOptions requestOptions = options != null ? options : defaultOptions;
        CompositeDisposable2 disposer = new CompositeDisposable2();

        //Timeout-disposable
        long timeout = requestOptions.timeoutWebService;
        TimeUnit unit = TimeUnit.SECONDS;
        Scheduler timerScheduler = SharedSchedulers.timer;
        Objects.requireNonNull(unit, "unit is null");
        Objects.requireNonNull(timerScheduler, "scheduler is null");
        disposer.add(
                new TimerObservable(timeout, unit, timerScheduler)
                        .subscribe(
                                new TimeoutSubscriber(this, disposer, callback),
                                ErrorLogger.INSTANCE
                        )
        );

        //Request-disposable
        AtomicInteger sessionId = new AtomicInteger();
        onRequestSent(sessionId, request.useWebSocket);
        ApiRequest apiRequest = buildRequest(options, request.encrypted);

        Single doRequest = new SingleValueObservable<>(request)
                .flatMap(new EncryptedMessageCaller(apiRequest))
                .map(encryptedResponse -> apiRequest.parse(type, (ApiResult) encryptedResponse));
        UpdateTask finishedAction = new UpdateTask(this, sessionId, request);
        Single finalRequest = new MaybeDoFinally<>(doRequest, finishedAction);
        Scheduler scheduler = SharedSchedulers.newThread;

        Disposable disposable = finalRequest
                .subscribeOn(scheduler)
                .observeOn(scheduler)
                .subscribe(
                        new ResponseConsumer3(this, disposer, callback),
                        new ErrorConsumer3(this, disposer, callback)
                );
        disposer.add(disposable);

        lock.lock();
        // Here the request's own disposable, not the disposer, goes into subscriptions.
        subscriptions.add(disposable);
        lock.unlock();
    }

    /**
     * Disposes only if not yet disposed, then drops the entry under lock; removing something
     * absent does nothing.
     */
    public final void disposeRequest(Disposable disposable) {
        if (!disposable.isDisposed()) {
            disposable.dispose();
        }
        lock.lock();
        subscriptions.remove(disposable);
        lock.unlock();
    }

    /**
     * Without options the shared service is used; with options the client is copied with
     * options.timeoutWebService as its timeout. Encryption needs both the connection-wide flag and
     * the message's own flag.
     */
    public final ApiRequest buildRequest(RequestOptions options, boolean requestDecode) {
        ApiService apiService = api;
        if (options != null) {
            HttpClient client = retrofit;
            Objects.requireNonNull(client);
            HttpClient.HttpClientBuilder builder = new HttpClient.HttpClientBuilder(client);
            builder.client(new ClientFactory(config.interceptor, options.timeoutWebService).create());
            apiService = builder.build().create(ApiService.class);
        }

        ClientConfig clientConfig = config;
        boolean encrypt = clientConfig.connectionOptions.encryptionEnabled && requestDecode;
        return new ApiRequest(
                encrypt,
                socketClient,
                clientConfig.roamConfig,
                apiService
        );
    }

    /**
     * Null options mean default options and the shared service.
     */
    public synchronized <T extends NamedContract> void send(JsonMessage request, Class<? extends T> type, CallbackBase callback) {
        this.sendRequest(request, type, callback, null);
    }

    /** Sends the request at once, with the given options. */
    public synchronized <T extends NamedContract> void sendNow(
            RequestWrapper request, Class<? extends T> type, CallbackBase callback, RequestOptions options) {
        sendRequest(request, type, callback, options);
    }

    /** Holds the request back until the server answers again (setConnected). */
    public synchronized <T extends NamedContract> void enqueue(
            final RequestWrapper request, final Class<? extends T> type, final CallbackBase callback,
            final RequestOptions options) {
        // The task captures the arguments and later calls sendNow, which re-enters this monitor
        // from setConnected.
        waiting.add(new Runnable() {
            @Override
            public void run() {
                sendNow(request, type, callback, options);
            }
        });
    }

    /**
     * Records whether the server answers. Once it does again, the requests held back go out in the
     * order they were queued.
     */
    public synchronized void setConnected(boolean connected) {
        client.state.connected = connected;
        if (connected && !waiting.isEmpty()) {
            // The queue is copied and cleared before running, so a request enqueued during a send
            // waits for the next reconnect and the loop never sees the list change.
            List<Runnable> queued = new ArrayList<>(waiting);
            waiting.clear();
            for (Runnable send : queued) {
                send.run();
            }
        }
    }

    /** A request that failed without reaching the server (what getErrorResponse reports as -3) marks it unreachable. */
    public final void onRequestFailed(Throwable throwable) {
        // Other failures leave the connection state as it is.
        if (isUnreachable(throwable)) {
            setConnected(false);
        }
    }

    /** Whether the request failed without reaching the server. */
    public static boolean isUnreachable(Throwable throwable) {
        // ClientException counts as unreachable along with connection and timeout failures.
        return (throwable instanceof ConnectException)
                || (throwable instanceof TimeoutException)
                || (throwable instanceof SocketTimeoutException)
                || (throwable instanceof ClientException);
    }

    public final ExceptionResult getErrorResponse(Throwable throwable) {
        if (isUnreachable(throwable)) {
            // The code is passed as the string -3.
            return new ExceptionResult(new Exception(throwable), String.valueOf(-3));
        } else {
            String message = throwable.getMessage();
            // A null or empty message falls back to the constructor without one.
            if (message != null && !message.isEmpty()) {
                return new ExceptionResult(new Exception(throwable), message);
            } else {
                return new ExceptionResult(new Exception(throwable));
            }
        }
    }

    /**
     * Unchecked error that isUnreachable treats as the server being unreachable.
     */
    public static class ClientException extends RuntimeException {
        public ClientException(String msg) {
            super(msg);
        }
    }
}
