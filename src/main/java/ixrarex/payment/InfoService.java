package ixrarex.payment;

/**
 * The info API's service (InfoApiClient.service); InfoServiceImpl is the one its requests need.
 */
public interface InfoService {
}
