/*
 * Runs one move of its EventProcessor from a previous entry to a new one. It may apply parameters
 * to the processor's current entry, and it logs a _vs event with a filled bundle when the new
 * entry differs from the previous one. It then stores the new entry as current and posts a
 * ScreenSendTask on the connected, initialized session.
 */
package ixrarex.payment;

import android.os.Bundle;

public final class EventDispatchTask implements Runnable {

    public final EventProcessor owner;
    public final boolean enabled;
    public final ReceiptEntry previous;
    public final ReceiptEntry current;

    @Override
    public final void run() {
        final EventProcessor processor = this.owner;
        final FeatureFlags flags = processor.services.flags;
        ConfigSnapshot iConfig = processor.getSnapshot();
        iConfig.initialize();
        boolean send;
        // applyParams runs in both branches whenever enabled is set and owner.current is non-null.
        // The flag only decides whether send becomes true for the duration step below.
        if (flags.isEnabled(iConfig.appId)) {
            send = this.enabled && this.owner.current != null;
            if (send) {
                final EventProcessor target = this.owner;
                EventProcessor.applyParams(target, target.current, true);
            }
        } else {
            if (this.enabled) {
                final EventProcessor target = this.owner;
                final ReceiptEntry active = target.current;
                if (active != null) {
                    EventProcessor.applyParams(target, active, true);
                }
            }
            send = false;
        }
        boolean changed;
        // A missing previous entry counts as a change. Otherwise timestamp, value and name are
        // compared, and current must then be non-null.
        final ReceiptEntry before = this.previous;
        if (before != null) {
            final ReceiptEntry after = this.current;
            changed = before.timestamp != after.timestamp
                    || !Equality.equalsNullable(before.value, after.value)
                    || !Equality.equalsNullable(this.previous.name, this.current.name);
        } else {
            changed = true;
        }
        if (changed) {
            final Bundle bundle = new Bundle();
            EventProcessor.fillBundle(this.current, bundle, true);
            final ReceiptEntry last = this.previous;
            if (last != null) {
                final String lastName = last.name;
                if (lastName != null) {
                    // The previous entry's name, value and timestamp travel under _pn, _pc and
                    // _pi; the name is skipped when null.
                    bundle.putString("_pn", lastName);
                }
                bundle.putString("_pc", this.previous.value);
                bundle.putLong("_pi", this.previous.timestamp);
            }
            final EventProcessor target = this.owner;
            final FeatureFlags targetFlags = target.services.flags;
            // The flag is read again from a freshly initialized snapshot. A duration is attached
            // only when send was set, the flag is still on and the baseline is positive.
            ConfigSnapshot iConfig2 = target.getSnapshot();
            iConfig2.initialize();
            if (targetFlags.isEnabled(iConfig2.appId) && send) {
                long baseline = this.owner.getTiming().getBaseline();
                if (baseline > 0L) {
                    this.owner.getHelper().attachDuration(bundle, baseline);
                }
            }
            final EventDispatcher dispatcher = this.owner.getDispatcher();
            dispatcher.flush();
            dispatcher.logEvent("auto", "_vs", System.currentTimeMillis(), bundle);
        }
        final EventProcessor target = this.owner;
        // owner.current is replaced only after the steps above, so they used the entry that was
        // current before this task ran.
        target.current = this.current;
        final SessionController session = target.getSession();
        final ReceiptEntry entry = this.current;
        session.connect();
        session.ensureInitialized();
        session.post(new ScreenSendTask(session, entry));
    }

    public EventDispatchTask(final EventProcessor owner, final boolean enabled, final ReceiptEntry previous, final ReceiptEntry current) {
        this.owner = owner;
        this.enabled = enabled;
        this.previous = previous;
        this.current = current;
    }
}
