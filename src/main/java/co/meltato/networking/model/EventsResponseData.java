/*
 * Gson target for an events response: the JSON dailyBalances array maps to balances, transactions
 * maps under its own name, and either list stays null when absent.
 */
package co.meltato.networking.model;

import co.meltato.model.calendar.Balance;
import co.meltato.model.operation.Transaction;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EventsResponseData {
    @SerializedName("dailyBalances")
    public List<Balance> balances;
    @SerializedName("transactions")
    public List<Transaction> transactions;
}
