package ixrarex.payment;

import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * TaskExecutor's default: runs tasks on a small pool of background threads and tells the main
 * thread by its Looper.
 */
public class DefaultDelegate extends Delegate {

    public final ExecutorService diskIO = Executors.newFixedThreadPool(4);

    @Override
    public void execute(Runnable command) {
        diskIO.execute(command);
    }

    @Override
    public boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }
}
