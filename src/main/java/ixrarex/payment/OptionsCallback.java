/*
 * A callback contract that joins Request of Integer with TransactionListener5 and adds a setter
 * for a list of user items.
 */
package ixrarex.payment;

import java.util.List;

public interface OptionsCallback<T extends Notification2> extends Request<Integer>, TransactionListener5<T> {

    public abstract void setOptions(List<UserItem> list);
}
