package ixrarex.payment;

import java.util.ArrayList;
import java.util.List;

/**
 * The operations a list or close-day response carries under "Trans": one server record
 * (TransactionResponse) each, in the order the server sent them. Gson fills it from the array.
 */
public class AppListResult extends ArrayList<TransactionResponse> {

    public List<TransactionResponse> getApplications() {
        return this;
    }

    public List<TransactionResponse> getItems() {
        return this;
    }
}
