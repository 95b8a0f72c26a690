/*
 * Forwards log lines and throwables to Firebase Crashlytics; a log line is flattened to
 * priority/tag: message, so priority 6, tag Net and message down give 6/Net: down.
 */
package common;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * Hands log lines and throwables to the crash reporting service.
 */
public final class CrashReporter {

  private CrashReporter() {
  }

  public static void log(int priority, String tag, String message) {
    FirebaseCrashlytics.getInstance().log(priority + "/" + tag + ": " + message);
  }

  public static void logError(Throwable t) {
    FirebaseCrashlytics.getInstance().recordException(t);
  }

  public static void logWarning(Throwable t) {
    FirebaseCrashlytics.getInstance().recordException(t);
  }
}
