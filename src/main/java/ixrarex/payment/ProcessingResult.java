package ixrarex.payment;

public class ProcessingResult extends BaseRequest<EmptyResponse> {

    /**
     * Passes testField to super last, after the any and data arguments.
     */
    public ProcessingResult(AuthResult2 status, String testField, String any, EmptyResponse data) {
        super(status, any, data, testField);
    }
}
