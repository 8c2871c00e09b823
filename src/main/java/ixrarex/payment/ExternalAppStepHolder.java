/*
 * StepHolder that only keeps the ExternalAppStep given to its constructor.
 */
package ixrarex.payment;

public class ExternalAppStepHolder implements StepHolder {

    public final ExternalAppStep step;

    public ExternalAppStepHolder(ExternalAppStep step) {
        this.step = step;
    }
}
