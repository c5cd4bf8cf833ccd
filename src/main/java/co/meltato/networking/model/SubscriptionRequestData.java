/*
 * Immutable JSON body for reporting a subscription purchase: the receipt id, numeric subscription
 * id, currency and price, written by Gson under the same names.
 */
package co.meltato.networking.model;

import com.google.gson.annotations.SerializedName;

public class SubscriptionRequestData {

  @SerializedName("receiptId")
  private final String receiptId;

  @SerializedName("subscriptionId")
  private final int subscriptionId;

  @SerializedName("currency")
  private final String currency;

  /**
   * Declared as a double, so Gson writes it as a JSON number, such as 4.99, rather than a string.
   */
  @SerializedName("price")
  private final double price;


  public SubscriptionRequestData(String receiptId, int subscriptionId, String currency,
      double price) {
    this.receiptId = receiptId;
    this.subscriptionId = subscriptionId;
    this.currency = currency;
    this.price = price;
  }

}
