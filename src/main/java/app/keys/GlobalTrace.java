package app.keys;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * The count of loads in flight: {@link #stop()} when a load begins (the app stops being idle),
 * {@link #start()} when it ends.
 */
public abstract class GlobalTrace {
    private static final AtomicInteger loadsInFlight = new AtomicInteger();

    public static void stop() {
        loadsInFlight.incrementAndGet();
    }

    public static void start() {
        loadsInFlight.updateAndGet(count -> Math.max(0, count - 1));
    }
}
