package ixrarex.payment;

public interface OvCallback extends IndexedCallback<TerminalKeysRequest> {
}
