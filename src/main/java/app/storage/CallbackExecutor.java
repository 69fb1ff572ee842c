package app.storage;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.storage.d0_2;

import java.util.concurrent.Executor;

import m4.q_2;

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
        q_2.j(runnable);

        if (handler == null) {
            if (executor != null) {
                executor.execute(runnable);
            } else {
                d0_2.a().b(runnable);
            }
        } else {
            handler.post(runnable);
        }
    }

}
