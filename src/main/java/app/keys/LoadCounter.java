package app.keys;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * The count of loads in flight: {@link #increment()} when a load begins (the app stops being
 * idle), {@link #decrement()} when it ends.
 */
public abstract class LoadCounter {
    private static final AtomicInteger loadsInFlight = new AtomicInteger();

    public static void increment() {
        loadsInFlight.incrementAndGet();
    }

    public static void decrement() {
        // Clamped at zero, so an extra decrement can't drive the count negative and hide a later
        // load.
        loadsInFlight.updateAndGet(count -> Math.max(0, count - 1));
    }
}
