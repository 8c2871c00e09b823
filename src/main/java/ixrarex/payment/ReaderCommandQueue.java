package ixrarex.payment;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import ru.fenvavo.aisino_common.AisinoControllerInterface;

/**
 * Runs the commands for one Aisino reader one after another, off the caller's thread, so a
 * cancel or a completion waits for the command before it.
 */
public class ReaderCommandQueue {
    public final AisinoControllerInterface controller;
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    public ReaderCommandQueue(AisinoControllerInterface controller) {
        this.controller = controller;
    }

    public void execute(Runnable command) {
        executor.execute(command);
    }
}
