package ixrarex.payment;

/**
 * Creates one DialogHolder per host activity. The field can be replaced later.
 */
public class ClientHolder {
    public DialogHolder client;

    public ClientHolder(HostActivity hostActivity) {
        this.client = new DialogHolder(hostActivity);
    }
}
