/*
 * Converts a StepDto into a StepModel, keeping its type and converting its details through a new
 * StepDetailsConverter.
 */
package ixrarex.payment;

public class ResponseConverter2 extends NullSafeConverter {

    @Override
    public Object convert(Object source) {
        StepDto sourceModel = (StepDto) source;

        StepModel step = new StepModel(sourceModel.type,
                (StepDetails) new StepDetailsConverter().apply(sourceModel.details));

        return step;
    }

}
