// Stand-in for the Play Billing Library (com.android.billingclient:billing), which no registry here
// serves; only what SubsActivity calls.
package com.android.billingclient.api;

public interface BillingClientStateListener {

    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
