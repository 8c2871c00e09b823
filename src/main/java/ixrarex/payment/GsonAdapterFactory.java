/*
 * Contract that returns a JsonAdapter for a given Gson and type key.
 */
package ixrarex.payment;

import com.google.gson.Gson;

public interface GsonAdapterFactory {
    <T> JsonAdapter<T> create(Gson gson, TypeKey<T> type);
}
