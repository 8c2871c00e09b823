/*
 * Consumer that casts each accepted value to String and stores it as the title of its
 * TransactionData5 holder.
 */
package ixrarex.payment;

public final class TitleConsumer implements ChainableConsumer
{
    public final TransactionData5 holder;

    @Override
    public final void accept(Object string) {
        this.holder.title = (String)string;
    }

    public TitleConsumer(TransactionData5 holder) {
        this.holder = holder;
    }
}
