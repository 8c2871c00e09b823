/*
 * Tracks one service binding for a key. connect binds through the manager's connector and posts a
 * delayed timeout message. The ServiceConnection callbacks store the binder and component name and
 * pass them on to each registered callback. state is 3 while binding, 1 once connected and 2 when
 * not connected. Both callbacks run under the manager's lock and first remove the pending timeout
 * message.
 */
package ixrarex.payment;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Message;

import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

public final class ServiceConnectionHolder implements ServiceConnection {
    public final ClientSettingsStore.Key key;
    /**
     * A HashSet, so a connection added twice is notified only once.
     */
    public final Set<ServiceConnection> callbacks;
    public int state;
    public IBinder binder;
    public ComponentName componentName;
    public boolean connected;
    public final ConnectionManager manager;

    public final void connect(String tag) {
        this.state = 3;
        ConnectionManager source = this.manager;
        // connected records the bind result. On success, a message with what 1 and this key is
        // posted after the manager's timeout, and onServiceConnected or onServiceDisconnected
        // removes it.
        if (this.connected = source.connector.bindService(source.context, this.key.getStartIntent(), this, this.key.clientName)) {
            Message message = this.manager.handler.obtainMessage(1, this.key);
            ConnectionManager target = this.manager;
            target.handler.sendMessageDelayed(message, target.timeout);
            return;
        }

        // On a failed bind, state goes back to 2 and the connection is unbound anyway; an
        // IllegalArgumentException from unbindService is ignored.
        this.state = 2;

        try {
            ConnectionManager owner = this.manager;
            Connector connector = owner.connector;
            Context context = owner.context;
            Objects.requireNonNull(connector);
            context.unbindService(this);
        } catch (IllegalArgumentException e) {
            // the service was not bound
        }
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        synchronized (this.manager.lock) {
            this.manager.handler.removeMessages(1, this.key);
            this.binder = service;
            this.componentName = name;
            // Callbacks run while the manager's lock is held, and state becomes 1 only after all
            // of them return.
            for (ServiceConnection connection : this.callbacks) {
                connection.onServiceConnected(name, service);
            }

            this.state = 1;
        }

    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        synchronized (this.manager.lock) {
            this.manager.handler.removeMessages(1, this.key);
            // The binder is cleared but the component name is kept, and state becomes 2 after the
            // callbacks return.
            this.binder = null;
            this.componentName = name;
            for (ServiceConnection connection : this.callbacks) {
                connection.onServiceDisconnected(name);
            }

            this.state = 2;
        }

    }

    /**
     * Starts with no callbacks and state 2, the same value a failed bind or a disconnect leaves.
     */
    public ServiceConnectionHolder(ConnectionManager manager, ClientSettingsStore.Key key) {
        super();
        this.manager = manager;
        this.key = key;
        this.callbacks = new HashSet<>();
        this.state = 2;
    }
}
