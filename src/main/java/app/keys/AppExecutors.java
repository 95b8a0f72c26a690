package app.keys;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Background work runs one task at a time off the main thread, in the order given; results are
 * posted to the main thread.
 */
public class AppExecutors {
    /**
     * One thread keeps background tasks in submission order, so one task never overlaps the next.
     */
    private final Executor backgroundExecutor = Executors.newSingleThreadExecutor();

    private final Executor mainThreadExecutor = new Executor() {
        // Bound to the main looper, so posted commands run on the UI thread whatever thread posts
        // them.
        private final Handler mainThreadHandler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            mainThreadHandler.post(command);
        }
    };

    public Executor getBackgroundExecutor() {
        return backgroundExecutor;
    }

    public Executor getMainThreadExecutor() {
        return mainThreadExecutor;
    }
}
