package ixrarex.payment;

/**
 * What NavigationRouter.getLanguageSwitcher hands out: the SDK side of a language change.
 */
public interface LanguageSwitcher {
}
