/*
 * Connects to Play Billing on create and, once the connection reports OK, rereads the owned
 * subscriptions and the one-time product to reset the four flags in "MyPrf2023_1". Each of the
 * four buttons queries one product and launches Play's purchase flow. The outcome arrives in
 * onPurchasesUpdated, which sets flags through store. store is the one path that writes true and
 * acknowledges, and both new and restored purchases pass through it. The client is ended in
 * onDestroy, so every flow belongs to one visit to the screen.
 */
package alnono.losebellyfat.workoutforwomen.Subs;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;

import java.util.Collections;
import java.util.List;

import alnono.losebellyfat.workoutforwomen.R;

/**
 * Subscription screen: three subscriptions and one one-time purchase, bought through Play Billing.
 * It is the only writer of the four premium flags in "MyPrf2023_1" that the rest of the app reads.
 */
public class SubsActivity extends AppCompatActivity implements PurchasesUpdatedListener {

    // Each key is both the product id in Play and the name of its flag.
    public static final String firstSubscriptionKey = "first_subscription";
    public static final String secondSubscriptionKey = "second_subscription";
    public static final String thirdSubscriptionKey = "third_subscription";
    public static final String purchaseFlagKey = "purchase";

    /**
     * Created in onCreate and ended in onDestroy; every query, flow and acknowledgement goes
     * through it.
     */
    private BillingClient billingClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subs);
        setRequestedOrientation( ActivityInfo.SCREEN_ORIENTATION_PORTRAIT );

        // The activity itself is the purchases listener, so flow results come to
        // onPurchasesUpdated.
        billingClient = BillingClient.newBuilder(this).setListener(this).enablePendingPurchases().build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override public void onBillingSetupFinished(BillingResult billingResult) {
                // Restoring runs only on a successful connection; otherwise the flags keep their
                // stored values.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    // Two separate queries, one per product type, each clearing only its own keys.
                    restore(BillingClient.ProductType.SUBS, firstSubscriptionKey, secondSubscriptionKey, thirdSubscriptionKey);
                    restore(BillingClient.ProductType.INAPP, purchaseFlagKey);
                }
            }
            @Override public void onBillingServiceDisconnected() {
            }
        });

        findViewById(R.id.buttonSubs1).setOnClickListener(view -> buy(firstSubscriptionKey, BillingClient.ProductType.SUBS));
        findViewById(R.id.buttonSubs2).setOnClickListener(view -> buy(secondSubscriptionKey, BillingClient.ProductType.SUBS));
        findViewById(R.id.buttonSubs3).setOnClickListener(view -> buy(thirdSubscriptionKey, BillingClient.ProductType.SUBS));
        findViewById(R.id.buttonPurchase).setOnClickListener(view -> buy(purchaseFlagKey, BillingClient.ProductType.INAPP));

        //**********    BOTÓN CERRAR     **********
        findViewById(R.id.buttonClose).setOnClickListener(view -> finish());
    }

    @Override
    protected void onDestroy() {
        billingClient.endConnection();
        super.onDestroy();
    }

    private SharedPreferences getPrefs() {
        // Opened anew on each call; the name is the file the rest of the app reads the flags from.
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Looks the product up and opens Play's purchase flow for it; the result comes to
     * onPurchasesUpdated.
     */
    private void buy(String productId, String productType) {
        QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder()
                .setProductList(Collections.singletonList(QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(productId).setProductType(productType).build()))
                .build();
        billingClient.queryProductDetailsAsync(params, (billingResult, productDetailsList) -> {
            // A failed query or an unknown product id ends here, with no flow shown.
            if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK || productDetailsList.isEmpty()) {
                return;
            }
            ProductDetails productDetails = productDetailsList.get(0);
            BillingFlowParams.ProductDetailsParams.Builder productParams =
                    BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails);
            // A subscription is bought through one of its offers; a one-time product has none.
            if (productDetails.getSubscriptionOfferDetails() != null) {
                // The first offer listed is the one bought.
                productParams.setOfferToken(productDetails.getSubscriptionOfferDetails().get(0).getOfferToken());
            }
            BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(Collections.singletonList(productParams.build()))
                    .build();
            // The query's callback may run off the main thread, so the flow is launched on the UI
            // thread.
            runOnUiThread(() -> billingClient.launchBillingFlow(SubsActivity.this, flowParams));
        });
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // A cancelled or failed purchase, or a null list, leaves every flag as it is.
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK || purchases == null) {
            return;
        }
        // Unlike restore, nothing is cleared here: only the products just bought are set.
        SharedPreferences.Editor editor = getPrefs().edit();
        for (Purchase purchase : purchases) {
            store(editor, purchase);
        }
        // One apply for the whole batch.
        editor.apply();
    }

    /**
     * Sets the flags of the products of this type to what Play says is owned, so a lapsed
     * subscription is cleared and a purchase made before is restored.
     */
    private void restore(String productType, String... keys) {
        // Example: a SUBS query that returns only an owned second_subscription leaves first and
        // third false and second true.
        billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(productType).build(),
                (billingResult, purchases) -> {
                    if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                        return;
                    }
                    SharedPreferences.Editor editor = getPrefs().edit();
                    for (String key : keys) {
                        // Cleared before the owned ones are set in the same editor, so one apply
                        // writes the final state.
                        editor.putBoolean(key, false);
                    }
                    for (Purchase purchase : purchases) {
                        store(editor, purchase);
                    }
                    editor.apply();
                });
    }

    /**
     * A paid purchase sets the flag of each of its products and is acknowledged (Play refunds
     * purchases that are not). A pending one sets nothing.
     */
    private void store(SharedPreferences.Editor editor, Purchase purchase) {
        // A pending purchase is flagged only when a later update or restore reports it purchased.
        if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
            return;
        }
        for (String productId : purchase.getProducts()) {
            // Each product id is its own flag key, so buying purchaseFlagKey sets "purchase".
            editor.putBoolean(productId, true);
        }
        if (!purchase.isAcknowledged()) {
            // The result is not checked; a failed acknowledgement leaves the purchase
            // unacknowledged, and the next restore tries again.
            billingClient.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.getPurchaseToken()).build(), billingResult -> { });
        }
    }
}
