/*
 * Checks that SubsActivity stores a purchase flag only for the option named in BillingClient's
 * test setting, and that the stored flags drive what other screens unlock. Flags are read straight
 * from the shared preferences file the app writes them to. Each test ends by calling
 * setPaidForTest with no keys.
 */
package alnono.losebellyfat.workoutforwomen.Subs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.android.billingclient.api.BillingClient;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import alnono.losebellyfat.workoutforwomen.MainActivity;
import alnono.losebellyfat.workoutforwomen.Planes.Plan4.Plan4Act;
import alnono.losebellyfat.workoutforwomen.R;
import alnono.losebellyfat.workoutforwomen.Rut.PorMusculo.M7.M7Act;
import app.planes.PlanesTabsFragmentTest;

@RunWith(RobolectricTestRunner.class)
public class SubsActivityTest {

    @After
    public void payNothing() {
        BillingClient.setPaidForTest();
    }

    /**
     * The default false means an absent key and a key stored as false look the same here.
     */
    private static boolean flag(Context context, String key) {
        SharedPreferences prefs = context.getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
        return prefs.getBoolean(key, false);
    }

    @Test
    public void menuOpensSubsAndUnpaidTapsLeaveEverythingLocked() {
        M7Act m7 = Robolectric.setupActivity(M7Act.class);
        m7.findViewById(R.id.buttonMenu).performClick();
        // The menu dialog's premium button is the route into SubsActivity under test.
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonPremium).performClick();
        Intent intent = shadowOf(m7).getNextStartedActivity();
        assertEquals(SubsActivity.class.getName(), intent.getComponent().getClassName());

        SubsActivity subs = Robolectric.buildActivity(SubsActivity.class, intent).setup().get();
        // Taps every buy button with no key given; none of the four flags may be set afterwards.
        for (int id : new int[] {R.id.buttonSubs1, R.id.buttonSubs2, R.id.buttonSubs3, R.id.buttonPurchase}) {
            subs.findViewById(id).performClick();
        }
        for (String key : new String[] {SubsActivity.firstSubscriptionKey, SubsActivity.secondSubscriptionKey,
                SubsActivity.thirdSubscriptionKey, SubsActivity.purchaseFlagKey}) {
            assertFalse(key, flag(subs, key));
        }
        subs.findViewById(R.id.buttonClose).performClick();
        // Close finishes the activity.
        assertTrue(subs.isFinishing());

        M7Act again = Robolectric.setupActivity(M7Act.class);
        // A new M7Act still shows workout 4's lock, so the unpaid taps stored nothing that unlocks
        // it.
        assertEquals(View.VISIBLE, again.findViewById(R.id.linearPro4).getVisibility());
    }

    @Test
    public void paidPurchaseSetsOnlyItsFlagAndOpensAPremiumPlan() {
        BillingClient.setPaidForTest(SubsActivity.secondSubscriptionKey);
        SubsActivity subs = Robolectric.setupActivity(SubsActivity.class);
        subs.findViewById(R.id.buttonPurchase).performClick();
        // With only the second subscription key given, the one-time purchase button stores
        // nothing.
        assertFalse(flag(subs, SubsActivity.purchaseFlagKey));
        subs.findViewById(R.id.buttonSubs2).performClick();
        // The second option sets its own flag and not the first.
        assertTrue(flag(subs, SubsActivity.secondSubscriptionKey));
        assertFalse(flag(subs, SubsActivity.firstSubscriptionKey));

        MainActivity hub = Robolectric.setupActivity(MainActivity.class);
        // With the second subscription flag stored, plan 4's card starts Plan4Act.
        PlanesTabsFragmentTest.plansPage(hub).findViewById(R.id.planes_4).performClick();
        assertEquals(Plan4Act.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
    }
}
