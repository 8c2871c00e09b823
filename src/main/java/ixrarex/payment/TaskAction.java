/*
 * Base for a unit of work started through execute.
 */
package ixrarex.payment;

public abstract class TaskAction {
    public abstract void execute();
}
