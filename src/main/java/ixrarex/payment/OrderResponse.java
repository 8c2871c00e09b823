/*
 * Gson model of a session reply carrying an Order object and a GMT string; only the order has a
 * getter.
 */
package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

public class OrderResponse extends SessionBase {
  
  public ProductsResponse getOrder() {
    return order;
  }
  
  @FieldSerialization
  @SerializedName("Order")
  private ProductsResponse order;
  @FieldSerialization
  @SerializedName("GMT")
  private String gmt;
}
