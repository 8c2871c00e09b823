package ixrarex.payment;

/**
 * Body of a {@link ConfigurableRequest}.
 */
public class ConfigRequestBody {
}
