package ixrarex.payment;

/**
 * One step of a reader operation: the command sent to the device and the handler of its answer
 * (null when the answer needs no handling).
 */
public class Step<C, H> {
    public final C command;
    public final H handler;

    public Step(C command, H handler) {
        this.command = command;
        this.handler = handler;
    }
}
