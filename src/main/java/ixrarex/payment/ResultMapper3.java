/*
 * Transformer that casts its input to MapperInput and wraps it, with this mapper, in a new
 * MapperResult.
 */
package ixrarex.payment;

public class ResultMapper3 implements Transformer {
    public final MapperSource owner;

    public ResultMapper3(MapperSource owner) {
        this.owner = owner;
    }

    @Override
    public Object convert(Object object) {
        MapperInput input = (MapperInput)object;


        return new MapperResult(this, input);

    }

}
