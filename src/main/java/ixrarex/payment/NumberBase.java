/*
 * Holds the count and amount of a report's operations as Gson fields; both are boxed, so either
 * may be null.
 */
package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

/**
 * Кол-во операций и их сумма в отчёте.
 */
public class NumberBase {

    @SerializedName("count")
    @FieldSerialization
    private final Integer count;

    @SerializedName("amount")
    @FieldSerialization
    private final Long amount;

    public NumberBase(Integer count, Long amount) {
        this.count = count;
        this.amount = amount;
    }

}
