/*
 * Runs callbacks on a supplied Executor, on the main thread through a Handler, or, when neither
 * applies, through StorageTaskScheduler. The choice is fixed at construction: a null executor
 * selects the main thread unless skipMainHandler was true at that moment.
 */
package app.storage;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.storage.StorageTaskScheduler;

import java.util.concurrent.Executor;

import com.google.android.gms.common.internal.Preconditions;

public class CallbackExecutor {

    static boolean skipMainHandler = false;

    private final Handler handler;

    private final Executor executor;

    public CallbackExecutor(Executor executor) {
        this.executor = executor;
        if (executor == null && !skipMainHandler) {
            handler = new Handler(Looper.getMainLooper());
        } else {
            handler = null;
        }
    }

    public void execute(Runnable runnable) {
        Preconditions.checkNotNull(runnable);

        // handler is non-null only when no executor was given, so the executor branch and the
        // main-thread branch never both apply.
        if (handler == null) {
            if (executor != null) {
                executor.execute(runnable);
            } else {
                StorageTaskScheduler.getInstance().scheduleCallback(runnable);
            }
        } else {
            handler.post(runnable);
        }
    }

}
