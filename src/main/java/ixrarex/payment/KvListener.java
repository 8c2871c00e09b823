package ixrarex.payment;

/**
 * Fixes the callback's element type to CommandWithArgs and adds no methods.
 */
public interface KvListener extends IndexedCallback<CommandWithArgs> { }
