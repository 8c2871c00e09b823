package ixrarex.payment;

/**
 * An OperationModel that adds no state or behaviour of its own, apart from the message whose
 * Base64 image content its callback (ImageBitmapConsumer) shows.
 */
public class EmptyResult extends OperationModel {

    // No wire key is named for it anywhere, so it is read under its field name.
    @FieldSerialization
    private PrintResult.Slip message;

    public PrintResult.Slip getMessage() {
        return message;
    }
}
