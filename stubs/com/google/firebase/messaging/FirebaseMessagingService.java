// Stand-in for Firebase's FirebaseMessagingService: a started service that hands a pushed message (the intent's extras) to onMessageReceived(), or reports deleted, sent and failed messages.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.ixrarex.payment.IncomingMessage;

public class FirebaseMessagingService extends Service {

    /** The intent extra that tells what arrived; a message has none or "gcm". */
    public static final String EXTRA_MESSAGE_TYPE = "message_type";
    public static final String EXTRA_MESSAGE_ID = "google.message_id";
    public static final String EXTRA_ERROR = "error";

    /** Messages are handled one at a time, off the main thread. */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    /** A message arrived. */
    public void onMessageReceived(IncomingMessage message) {
    }

    /** The server dropped messages that could not be delivered. */
    public void onDeletedMessages() {
    }

    /** An upstream message was sent. */
    public void onMessageSent(String messageId) {
    }

    /** An upstream message could not be sent. */
    public void onSendError(String messageId, Exception exception) {
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, final int startId) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    if (intent != null) {
                        dispatch(intent);
                    }
                } finally {
                    stopSelf(startId);
                }
            }
        });
        return START_NOT_STICKY;
    }

    private void dispatch(Intent intent) {
        Bundle extras = intent.getExtras() != null ? intent.getExtras() : new Bundle();
        String type = extras.getString(EXTRA_MESSAGE_TYPE);
        String messageId = extras.getString(EXTRA_MESSAGE_ID);
        if (type == null || "gcm".equals(type)) {
            onMessageReceived(new IncomingMessage(extras));
        } else if ("deleted_messages".equals(type)) {
            onDeletedMessages();
        } else if ("send_event".equals(type)) {
            onMessageSent(messageId);
        } else if ("send_error".equals(type)) {
            onSendError(messageId, new Exception(extras.getString(EXTRA_ERROR)));
        }
    }

    @Override
    public void onDestroy() {
        executor.shutdown();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
