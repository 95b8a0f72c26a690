/*
 * Logs under one fixed tag: each call formats its message once, prints it to Logcat with the
 * throwable's stack trace appended when there is one, then passes the formatted text and the
 * throwable separately to each planted Tree in planting order.
 */
package logging;

import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's log: each message, formatted from its arguments, goes to Logcat and to every planted
 * {@link Tree}.
 */
public final class AppLog {
    private static final String TAG = "AppLog";

    /**
     * Copy-on-write: each plant copies the list, and a log call walks the snapshot it started
     * with, so planting while another thread logs never throws ConcurrentModificationException.
     */
    private static final List<Tree> trees = new CopyOnWriteArrayList<>();

    private AppLog() {
    }

    public static void plant(Tree tree) {
        trees.add(tree);
    }

    public static void d(String message, Object... args) {
        log(Log.DEBUG, message, args);
    }

    public static void debug(String message, Object... args) {
        log(Log.DEBUG, message, args);
    }

    public static void info(String message, Object... args) {
        log(Log.INFO, message, args);
    }

    public static void e(String message, Object... args) {
        log(Log.ERROR, message, args);
    }

    /** An error with the throwable that caused it. */
    public static void e(Throwable t, String message, Object... args) {
        log(Log.ERROR, t, message, args);
    }

    private static void log(int priority, String message, Object... args) {
        log(priority, null, message, args);
    }

    private static void log(int priority, Throwable t, String message, Object... args) {
        // Without arguments the message is not passed to String.format, so a literal % in it is
        // printed as is; with arguments, a pattern that does not fit them throws.
        String formatted = args.length == 0 ? message : String.format(message, args);
        Log.println(priority, TAG, t == null ? formatted : formatted + "\n" + Log.getStackTraceString(t));
        for (Tree tree : trees) {
            tree.log(priority, TAG, formatted, t);
        }
    }

    /** A receiver of the log's messages. */
    public abstract static class Tree {
        protected abstract void log(int priority, String tag, String message, Throwable t);
    }
}
