/*
 * Starts a terminal key update. It marks the terminal as updating, resets the processor state and
 * sets the UpdateTerminalKeys operation, so the processor has a clean state and the right
 * operation when start runs.
 */
package ixrarex.payment;

public final class SyncKeysTask implements Runnable {
    public final SyncController controller;

    @Override
    public final void run() {
        SyncController controller = this.controller;
        controller.terminal.beginUpdate();
        controller.processor.state.reset();
        controller.processor.setOperationType(OperationType.UpdateTerminalKeys);
        controller.processor.start();
    }

    public SyncKeysTask(SyncController controller) {
        super();
        this.controller = controller;
    }
}
