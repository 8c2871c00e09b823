/*
 * Builds a Gson request body whose "Order" field is an array of OrderItem, converted one to one,
 * in order, from a list of OrderEntry. A null or empty list leaves the field null.
 */
package ixrarex.payment;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

@TypeMarker
public class OrderListRequest {

    @FieldSerialization
    @SerializedName("Order")
    private OrderItem[] orders;

    public OrderListRequest(@Nullable final List<OrderEntry> list) {
        // Stays null for a null or empty list; with Gson's default settings a null field is left
        // out of the JSON.
        OrderItem[] orders = null;
        if (list != null && !list.isEmpty()) {
            orders = new OrderItem[list.size()];
            for (int i = 0; i < list.size(); i++) {
                // Both optional values are reduced to their integer code; an absent value stays
                // null.
                final Integer manualInput = list.get(i).manualInput == null ? null : Integer.valueOf(list.get(i).manualInput.code);
                final Integer originalRefNum = list.get(i).originalRefNum == null ? null : Integer.valueOf(list.get(i).originalRefNum.code);
                Objects.requireNonNull(list.get(i));
                final int amount = list.get(i).amount;
                final String newEquipCode = list.get(i).newEquipCode;
                final String newEquipAdditional = list.get(i).newEquipAdditional;
                final long completionLastDate = list.get(i).completionLastDate;
                final long completionPeriod = list.get(i).completionPeriod;
                final Integer currency = list.get(i).currency;
                // The first OrderItem argument is always null here; for example, an entry with
                // amount 500 and no manualInput gives an item with amount 500 and a null manual
                // input.
                orders[i] = new OrderItem(null, amount, newEquipCode, newEquipAdditional, completionLastDate, completionPeriod, manualInput, currency, originalRefNum);
            }
        }
        this.orders = orders;
    }
}
