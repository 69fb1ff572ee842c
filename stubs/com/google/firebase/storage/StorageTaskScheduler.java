// Stand-in for firebase-storage's StorageTaskScheduler (com.google.firebase:firebase-storage), which
// no registry here serves: only the callback queue that app.storage.CallbackExecutor falls back on.
package com.google.firebase.storage;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class StorageTaskScheduler {

    private static final StorageTaskScheduler INSTANCE = new StorageTaskScheduler();

    // Callbacks run one after another on one background thread.
    private final Executor callbackExecutor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "StorageCallbacks");
        thread.setDaemon(true);
        return thread;
    });

    public static StorageTaskScheduler getInstance() {
        return INSTANCE;
    }

    public void scheduleCallback(Runnable runnable) {
        callbackExecutor.execute(runnable);
    }
}
