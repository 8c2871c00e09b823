package ixrarex.payment;

/**
 * Creates one DialogHolder per host activity. The field can be replaced later.
 */
public class ClientHolder {
    public DialogHolder client;

    public ClientHolder(ActivityContext hostActivity) {
        this.client = new DialogHolder(hostActivity);
    }
}
