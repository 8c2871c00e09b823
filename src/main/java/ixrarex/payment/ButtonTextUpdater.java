/*
 * Refreshes the watcher's action button with its lifetime-formatted text, enabling the button only
 * when remainingMillis is exactly zero.
 */
package ixrarex.payment;

public final class ButtonTextUpdater implements Runnable {
    public final CodeLifetimeWatcher holder;

    @Override
    public final void run() {
        CodeLifetimeWatcher holder = this.holder;
        holder.actionButton.setText(holder.formatWithLifetime());
        holder.actionButton.setEnabled(holder.remainingMillis == 0L);
    }

    public ButtonTextUpdater(CodeLifetimeWatcher holder) {
        this.holder = holder;
    }
}
