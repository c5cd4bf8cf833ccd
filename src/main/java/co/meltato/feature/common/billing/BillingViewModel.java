/*
 * Base view model that links in-app billing setup, inventory queries and subscription purchases to
 * the plan repository. The constructor starts billing setup. Once setup succeeds, a receiver is
 * registered and setupFinished lets queryInventory run. Each plan emission seen after onStart
 * triggers another query, and its result is synchronized into the plan repository. Purchases end
 * in the subclass's onProductPurchased or onBillingError. onDestroy clears the shared disposable,
 * while disposeBilling separately unregisters the receiver and releases the helper.
 */
package co.meltato.feature.common.billing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.databinding.BaseObservable;

import co.meltato.MeltatoApplication;
import co.meltato.R;
import co.meltato.component.billing.IabBroadcastReceiver;
import co.meltato.component.billing.IabHelper;
import co.meltato.component.billing.IabResult;
import co.meltato.component.billing.Inventory;
import co.meltato.component.billing.Purchase;
import co.meltato.feature.common.error.RequestErrorListener;
import co.meltato.storage.repository.account.AccountRepository;
import co.meltato.storage.repository.calendar.CalendarRepository;
import co.meltato.storage.repository.plan.PlanRepository;
import co.meltato.storage.repository.team.TeamRepository;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

public abstract class BillingViewModel extends BaseObservable
    implements IabHelper.OnIabSetupFinishedListener, IabBroadcastReceiver.IabBroadcastListener,
    IabHelper.QueryInventoryFinishedListener, IabHelper.OnIabPurchaseFinishedListener {

  private final Context context;
  private final RequestErrorListener errorListener;

  @Inject
  public AccountRepository accountRepository;
  @Inject
  public TeamRepository teamRepository;
  @Inject
  public PlanRepository plansRepository;
  @Inject
  public CalendarRepository calendarRepository;

  public final CompositeDisposable disposable = new CompositeDisposable();

  private IabHelper helper;
  private IabBroadcastReceiver receiver;
  /**
   * Set only after a successful setup. Until then queryInventory returns at once, so earlier plan
   * emissions are dropped and onIabSetupFinished runs the first query itself.
   */
  private boolean setupFinished;
  /**
   * Kept apart from the composite so a repeated onStart can remove the previous plan subscription,
   * which remove also disposes, before adding a new one.
   */
  private Disposable plansDisposable;

  public BillingViewModel(Context context, RequestErrorListener errorListener) {
    // Fields are injected first, so the repositories exist before any setup callback can use them.
    MeltatoApplication.getComponent().inject(this);
    this.context = context;
    this.errorListener = errorListener;
    this.helper = new IabHelper(context, "BASE64_ENCODED_PUBLIC_KEY_PLACEHOLDER");
    helper.startSetup(this);
  }

  public void onStart() {
    if (plansDisposable != null) {
      disposable.remove(plansDisposable);
    }
    plansDisposable = plansRepository.getStream()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(plans -> queryInventory());
    disposable.add(plansDisposable);
  }

  public abstract void onProductPurchased(Purchase purchase);

  public abstract void onBillingError(int billingError);

  public void onDestroy() {
    disposable.clear();
  }

  /**
   * Returns false once billing has been disposed, letting the activity pass the result on.
   */
  boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
    return helper != null && helper.handleActivityResult(requestCode, resultCode, data);
  }

  void disposeBilling() {
    if (receiver != null) {
      // receiver is only non-null after a successful setup, so a failed setup leads to no
      // unregister call.
      context.unregisterReceiver(receiver);
    }
    if (helper != null) {
      helper.disposeWhenFinished();
      // Clearing helper makes late setup and inventory callbacks return early through their null
      // checks.
      helper = null;
    }
  }

  @Override
  public void onIabSetupFinished(IabResult result) {
    if (!result.isSuccess()) {
      onBillingError(R.string.error_billing_setup);
      return;
    }

    // Billing may have been disposed while setup ran, and in that case no receiver is registered.
    if (helper == null) return;

    receiver = new IabBroadcastReceiver(this);
    context.registerReceiver(receiver, new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED"));
    setupFinished = true;

    queryInventory();
  }

  void queryInventory() {
    if (!setupFinished) {
      return;
    }

    List<String> skuList = plansRepository.getSkus();
    // Skips the query when the repository already holds inventory or has no SKUs, so an empty SKU
    // list never reaches the helper.
    if (plansRepository.isBillingInventoryAvailable() || skuList.isEmpty()) {
      return;
    }

    try {
      helper.queryInventoryAsync(true, null, skuList, this);
    } catch (Exception e) {
      // Any exception from starting the query is only printed, and a later plan emission calls
      // queryInventory again.
      e.printStackTrace();
    }
  }

  @Override
  public void receivedBroadcast() {
    try {
      // A purchases-updated broadcast queries again through the helper's overload without a SKU
      // list. If a query is already running, this one is skipped.
      helper.queryInventoryAsync(this);
    } catch (IabHelper.IabAsyncInProgressException e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
    if (helper == null || result.isFailure()) return;
    plansRepository.synchronizeInventory(inventory);
  }

  public void purchase(Activity activity, String sku) {
    try {
      helper.launchSubscriptionPurchaseFlow(activity, sku, 12345, this);
    } catch (IabHelper.IabAsyncInProgressException e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
    // A failure maps to the purchase error string resource, and success hands the purchase to the
    // subclass.
    if (result.isFailure()) {
      onBillingError(R.string.error_billing_purchase);
      return;
    }
    onProductPurchased(purchase);
  }

  public void loadAccount() {
    // concatArray runs the team, account and plans loads one after another. Team and account errors
    // go to the error listener and are replaced by an empty stream, so the plans load still runs.
    disposable.add(Observable.concatArray(teamRepository.load()
            .onErrorResumeNext(e -> {
              errorListener.handleRequestError(e);
              return Observable.empty();
            }), accountRepository.load()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorResumeNext(e -> {
              errorListener.handleRequestError(e);
              return Observable.empty();
            }),
        plansRepository.loadPlans())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(result -> { }, e -> errorListener.handleRequestError(e))
    );
  }

}
