package ixrarex.payment;

/**
 * Joins both interfaces for RegistrationRequest and declares nothing of its own.
 */
public interface ProcessingListener extends Callback2<RegistrationRequest>, ResultHandler<RegistrationRequest> {

}
