package ixrarex.payment;

/**
 * The install step of a reader update, as a CommandTask runs it.
 */
public class InstallCommand {

    public void execute(InstallOperation operation) {
        operation.run();
    }
}
