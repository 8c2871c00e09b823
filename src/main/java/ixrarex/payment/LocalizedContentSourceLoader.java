package ixrarex.payment;

/**
 * The loader of content kept per language; its named children (NamedChild) point back to it.
 */
public abstract class LocalizedContentSourceLoader extends ContentSourceLoader {
}
