package ixrarex.payment;

/**
 * The common base of the configurations that carry no settings.
 */
public class ConfigBase {
}
