package ixrarex.payment;

/**
 * Runs a command with its operation when an executor runs this task.
 */
public class CommandTask implements Runnable {
    public final InstallCommand command;
    public final InstallOperation operation;

    public CommandTask(InstallCommand command, InstallOperation operation) {
        this.command = command;
        this.operation = operation;
    }

    @Override
    public void run() {
        command.execute(operation);
    }
}
