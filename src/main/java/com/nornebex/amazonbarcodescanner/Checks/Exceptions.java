package com.nornebex.amazonbarcodescanner.Checks;

/**
 * Lets checked exceptions cross methods that do not declare them, by casting through an unchecked
 * type parameter.
 */
public class Exceptions {
    public static RuntimeException sneaky(Throwable t) {
        return Exceptions.<RuntimeException>sneaky0(t);
    }

    @SuppressWarnings("unchecked")
    static <E extends Throwable>
    E sneaky0(Throwable t) throws E {
        // The cast is erased at runtime, so the original throwable is thrown unchanged.
        throw (E) t;
    }

    public static void sneakyThrow(Throwable t) {
        Exceptions.<RuntimeException>sneakyThrow0(t);
    }

    @SuppressWarnings("unchecked")
    static <E extends Throwable>
    void sneakyThrow0(Throwable t) throws E {
        throw (E) t;
    }
}
