package ixrarex.payment;

/**
 * The info API's service whose requests go through the request manager; InfoRequestHandler only
 * checks that the API has one before it sends.
 */
public class InfoServiceImpl implements InfoService {
}
