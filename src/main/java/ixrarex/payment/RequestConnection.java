/*
 * Runs requests to a bound remote service through one pair of Messengers. tryEnqueue queues a
 * request, and on its first call starts the binding with a 30-second bind timeout.
 * onServiceConnected keeps the service Messenger and flushes the queue through sendQueued.
 * sendQueued moves each request into pendingRequests under its requestId and schedules a timeout
 * for it. Answers arrive in handleMessage on the reply looper, which matches them by arg1;
 * checkIdle unbinds once nothing is outstanding, and fail ends the connection and fails everything
 * it holds. Every method that changes state holds the object's monitor.
 */
package ixrarex.payment;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;
import android.util.SparseArray;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.TimeUnit;

/**
 * One binding to the remote service that MessengerClient's requests go through. States: 0 idle,
 * 1 binding, 2 bound, 3 unbinding, 4 failed. Once unbinding or failed it takes no more requests,
 * and the client opens a new connection.
 */
public final class RequestConnection implements ServiceConnection, Handler.Callback {
    public final MessengerClient client;
    /**
     * Set as replyTo on every sent message, so the service's answers come back to handleMessage.
     */
    public final Messenger replyMessenger;
    public int state;
    /** Whether bindService accepted the binding, so it must be unbound. */
    public boolean bound;
    /**
     * Null until onServiceConnected; the class calls sendQueued only after setting it.
     */
    public Messenger service;
    /**
     * Requests taken before the binding is up; sendQueued or fail empties it.
     */
    public final Queue<IpcRequest<?>> queue = new ArrayDeque<>();
    /**
     * Sent requests still awaiting an answer, keyed by requestId; handleMessage looks them up by
     * the reply's arg1.
     */
    public final SparseArray<IpcRequest<?>> pendingRequests = new SparseArray<>();

    /** replyHandler receives the service's answers; null means the main thread. */
    public RequestConnection(MessengerClient client, Handler replyHandler) {
        this.client = client;
        // The handler calls back into this object, so answers run handleMessage on the given
        // looper.
        Handler handler = new Handler(replyHandler != null ? replyHandler.getLooper() : Looper.getMainLooper(), this);
        this.replyMessenger = new Messenger(handler);
    }

    /**
     * Returns false only in states 3 and 4, which tells the client to open a new connection.
     */
    public synchronized boolean tryEnqueue(IpcRequest<?> request) {
        switch (state) {
            case 0:
                queue.add(request);
                state = 1;
                Intent intent = new Intent("com.google.android.c2dm.intent.REGISTER");
                intent.setPackage("com.google.android.gms");
                bound = client.appContext.bindService(intent, this, Context.BIND_AUTO_CREATE);
                if (!bound) {
                    // Example: bindService returns false, so fail(0, ...) fails the request just
                    // queued and sets state 4. The method still returns true, because the request
                    // was taken.
                    fail(0, "Unable to bind to service");
                } else {
                    // The state check under the lock makes this timeout do nothing if the
                    // connection reached state 2, or already failed, within the 30 seconds.
                    client.scheduler.schedule(new Runnable() {
                        @Override
                        public void run() {
                            synchronized (RequestConnection.this) {
                                if (state == 1) {
                                    fail(1, "Timed out while binding");
                                }
                            }
                        }
                    }, 30, TimeUnit.SECONDS);
                }
                return true;
            case 1:
                // Still binding: onServiceConnected will send it.
                queue.add(request);
                return true;
            case 2:
                queue.add(request);
                sendQueued();
                return true;
            default:
                return false;
        }
    }

    @Override
    public synchronized void onServiceConnected(ComponentName name, IBinder binder) {
        // A null binder fails the connection with code 0, as a refused bind does.
        if (binder == null) {
            fail(0, "Null service connection");
            return;
        }
        service = new Messenger(binder);
        // Set before sendQueued, since checkIdle unbinds only from state 2.
        state = 2;
        sendQueued();
    }

    @Override
    public synchronized void onServiceDisconnected(ComponentName name) {
        // Losing the service fails every queued and pending request with code 2.
        fail(2, "Service disconnected");
    }

    /** Sends every queued request; each one times out after 30 seconds without an answer. */
    public synchronized void sendQueued() {
        while (!queue.isEmpty()) {
            IpcRequest<?> request = queue.poll();
            // The request is stored and given its timeout before it is sent, so a fast answer
            // finds it, and fail reaches it if the send throws.
            pendingRequests.put(request.requestId, request);
            client.scheduler.schedule(new RequestTimeoutTask(this, request), 30, TimeUnit.SECONDS);
            Message message = Message.obtain();
            message.what = request.what;
            message.arg1 = request.requestId;
            message.replyTo = replyMessenger;
            Bundle bundle = new Bundle();
            // The bundle wraps the request's data with its one-way flag and this app's package
            // name.
            bundle.putBoolean("oneWay", request.isOneWay());
            bundle.putString("pkg", client.appContext.getPackageName());
            bundle.putBundle("data", request.data);
            message.setData(bundle);
            try {
                service.send(message);
            } catch (RemoteException e) {
                // fail also fails this request, which is already in pendingRequests, and any still
                // queued. Returning skips checkIdle on the dead connection.
                fail(2, e.getMessage());
                return;
            }
        }
        // Unbinds only if pendingRequests is empty too, so a sent request keeps the binding until
        // it is answered or failed.
        checkIdle();
    }

    @Override
    public boolean handleMessage(Message message) {
        int requestId = message.arg1;
        IpcRequest<?> request;
        synchronized (this) {
            request = pendingRequests.get(requestId);
            // An id missing from the map, for example one that fail already cleared, is logged and
            // dropped.
            if (request == null) {
                Log.w("MessengerIpcClient", "Received response for unknown request: " + requestId);
                return true;
            }
            // Removed and checked under the lock, so the last answer unbinds the connection before
            // its request is handled.
            pendingRequests.remove(requestId);
            checkIdle();
        }
        // The request is completed without holding this object's monitor.
        Bundle data = message.getData();
        // A reply flagged unsupported fails the request with code 4 instead of handing it the
        // data.
        if (data.getBoolean("unsupported", false)) {
            request.fail(new CodedException2(4, "Not supported by GmsCore"));
        } else {
            request.handleResponse(data);
        }
        return true;
    }

    /** Fails every queued and pending request and drops the binding. */
    public synchronized void fail(int code, String message) {
        // Unbinds only if bindService accepted and checkIdle has not already unbound; in state 3,
        // bound is already false.
        if (bound && (state == 1 || state == 2)) {
            client.appContext.unbindService(this);
            bound = false;
        }
        // Makes tryEnqueue refuse further requests.
        state = 4;
        // Every outstanding request gets the same exception with the given code.
        CodedException2 error = new CodedException2(code, message);
        for (IpcRequest<?> request : queue) {
            request.fail(error);
        }
        queue.clear();
        for (int i = 0; i < pendingRequests.size(); i++) {
            pendingRequests.valueAt(i).fail(error);
        }
        pendingRequests.clear();
    }

    /** Unbinds once nothing is queued or waiting for an answer. */
    public synchronized void checkIdle() {
        // Only a bound connection with nothing queued or unanswered goes idle; in states 0, 1, 3
        // and 4 nothing changes.
        if (state == 2 && queue.isEmpty() && pendingRequests.size() == 0) {
            // State 3 makes tryEnqueue refuse, so the next request goes to a new connection.
            state = 3;
            client.appContext.unbindService(this);
            bound = false;
        }
    }
}
