/*
 * Ties callbacks to an activity's stop. register records a Runnable under a key, and when the
 * activity stops, that Runnable runs once and its subscription is dropped. A single process-wide
 * instance keeps a key-to-subscription map under lock. Each activity gets one StopCleanupCallback,
 * found or created through the Play services lifecycle fragment, which holds that activity's
 * pending subscriptions. cancel takes a subscription out of the pending list before the stop, so
 * its Runnable never runs.
 */
package app.storage;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.common.api.internal.LifecycleCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.android.gms.common.api.internal.LifecycleActivity;
import com.google.android.gms.common.api.internal.LifecycleFragment;

public class LifecycleTaskRegistry {

    private static final LifecycleTaskRegistry INSTANCE = new LifecycleTaskRegistry();

    /**
     * cancel looks keys up here. Registering again with the same key replaces the entry here,
     * while the earlier subscription stays in its activity's pending list.
     */
    private final Map<Object, Subscription> subscriptions = new HashMap<Object, Subscription>();

    private final Object lock = new Object();

    private LifecycleTaskRegistry() {
    }

    public static LifecycleTaskRegistry getInstance() {
        return INSTANCE;
    }

    /**
     * A key that was never registered is ignored.
     */
    public void cancel(Object key) {
        synchronized (lock) {
            Subscription subscription = subscriptions.get(key);
            if (subscription != null) {
                StopCleanupCallback callback = StopCleanupCallback.get(subscription.getActivity());
                callback.remove(subscription);
            }
        }
    }

    public void register(Activity activity, Object key, Runnable callback) {
        synchronized (lock) {
            Subscription subscription = new Subscription(activity, callback, key);
            StopCleanupCallback.get(activity).add(subscription);
            subscriptions.put(key, subscription);
        }
    }

    private static class Subscription {

        private final Activity activity;

        private final Runnable runnable;

        private final Object key;

        public Subscription(Activity activity, Runnable runnable, Object key) {
            this.activity = activity;
            this.runnable = runnable;
            this.key = key;
        }

        public Activity getActivity() {
            return activity;
        }

        public Object getKey() {
            return key;
        }

        public Runnable getRunnable() {
            return runnable;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof Subscription)) {
                return false;
            }

            Subscription subscription = (Subscription) o;
            // A match needs an equal key plus the very same runnable and activity objects, so the
            // remove in cancel drops only the entry created by that register call. Keys are
            // expected to be non-null, because key.equals is called on them.
            return subscription.key.equals(key)
                    && subscription.runnable == runnable
                    && subscription.activity == activity;
        }

        @Override
        public int hashCode() {
            // Hashing on the key alone agrees with equals, because equal subscriptions always have
            // equal keys.
            return key.hashCode();
        }
    }

    private static class StopCleanupCallback extends LifecycleCallback {

        private final List<Subscription> subscriptions = new ArrayList<Subscription>();

        private StopCleanupCallback(LifecycleFragment fragment) {
            super(fragment);
            // Registering under this fixed tag lets get find this instance later, so subsequent
            // calls reuse it instead of creating another.
            mLifecycleFragment.addCallback("StorageOnStopCallback", this);
        }

        public static StopCleanupCallback get(Activity activity) {
            LifecycleFragment fragment = LifecycleCallback.getFragment(new LifecycleActivity(activity));
            StopCleanupCallback callback = fragment.getCallbackOrNull("StorageOnStopCallback", StopCleanupCallback.class);
            if (callback != null) {
                return callback;
            }
            return new StopCleanupCallback(fragment);
        }

        // Runs and drops every subscription registered for the activity.
        @Override
        public void onStop() {
            List<Subscription> subscriptions;
            synchronized (this.subscriptions) {
                // The list is copied and cleared under its lock, and the Runnables then run
                // outside that lock. A Runnable that registers or cancels therefore neither waits
                // on the lock nor changes the list being walked.
                subscriptions = new ArrayList<>(this.subscriptions);
                this.subscriptions.clear();
            }

            for (Subscription subscription : subscriptions) {
                if (subscription != null) {
                    Log.d("StorageOnStopCallback", "removing subscription from activity.");
                    subscription.getRunnable().run();
                    // The list lock is no longer held here, so cancel takes the registry lock and
                    // then the list lock. That is the same order register uses, and no two threads
                    // hold the locks in opposite order. The list is already clear, so the remove
                    // changes nothing.
                    LifecycleTaskRegistry.getInstance().cancel(subscription.getKey());
                }
            }
        }

        public void add(Subscription subscription) {
            synchronized (subscriptions) {
                subscriptions.add(subscription);
            }
        }

        public void remove(Subscription subscription) {
            synchronized (subscriptions) {
                subscriptions.remove(subscription);
            }
        }
    }
}
